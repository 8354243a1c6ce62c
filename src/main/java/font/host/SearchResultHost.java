/*
 * An implementer takes the found paths and returns a list of paths to the caller that reported
 * them.
 */
package font.host;

import java.util.ArrayList;

/**
 * Takes the paths that SuffixSearchTask and SuffixSearchTaskCopy found.
 */
public interface SearchResultHost {
    ArrayList<String> onSearchResults(ArrayList<String> files);
}
