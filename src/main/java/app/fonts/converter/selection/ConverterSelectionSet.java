/*
 * Shows the done button of the FontMultipleConverter passed in at construction; because it changes
 * a view, it has to run on the main thread.
 */
package app.fonts.converter.selection;

import android.view.View;

import com.ValteRix.fontconverter_ttftootf.ui.FontMultipleConverter;

/**
 * Runs when a row of FontMultipleConverter becomes selected: shows the done button.
 */
public class ConverterSelectionSet implements Runnable {
    public final FontMultipleConverter activity;

    public ConverterSelectionSet(FontMultipleConverter activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.doneButton.setVisibility(View.VISIBLE);
    }
}
