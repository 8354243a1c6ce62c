package font.host;

/**
 * The screen that FontFileSearchTaskAlt reports to; the task hands its results to
 * FontConvertFragment through UpdateFontListRunnable.
 */
public interface SearchResultHostAlt {
}
