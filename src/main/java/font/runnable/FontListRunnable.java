/*
 * Carries a result list to FontMultipleConverter so the handoff can be posted and run later. The
 * list is held by reference, so changes made to it before run are seen by the screen.
 */
package font.runnable;

import com.ValteRix.fontconverter_ttftootf.ui.FontMultipleConverter;

import java.util.ArrayList;

/**
 * Shows the fonts FontFileSearchTask found on FontMultipleConverter. It changes views, so it runs
 * on the main thread.
 */
public class FontListRunnable implements Runnable {
    public final FontMultipleConverter converter;
    public final ArrayList<String> files;

    public FontListRunnable(FontMultipleConverter converter, ArrayList<String> files) {
        this.converter = converter;
        this.files = files;
    }

    @Override
    public void run() {
        converter.onSearchResults(files);
    }
}
