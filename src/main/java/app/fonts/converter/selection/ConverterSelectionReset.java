/*
 * Hides the done button of the FontMultipleConverter passed in at construction; because it changes
 * a view, it must run on the main thread.
 */
package app.fonts.converter.selection;

import android.view.View;

import com.ValteRix.fontconverter_ttftootf.ui.FontMultipleConverter;

/**
 * Runs when the last selection of FontMultipleConverter is cleared: hides the done button.
 */
public class ConverterSelectionReset implements Runnable {
    public final FontMultipleConverter activity;

    public ConverterSelectionReset(FontMultipleConverter activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.doneButton.setVisibility(View.GONE);
    }
}
