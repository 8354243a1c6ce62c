/*
 * Builds the set of fonts to convert and hands it, with the spinner's label, to the activity's
 * convertFonts, then closes the dialog by sending it a back press. The selection passed on is
 * either the adapter's own map or a fresh map that marks every path.
 */
package app.fonts.core.listener;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Spinner;

import com.ValteRix.fontconverter_ttftootf.ui.FontMultipleConverter;

import java.util.HashMap;

/**
 * The convert dialog's OK: converts the marked fonts, or every listed font while select all is
 * checked, to the format chosen in the spinner, and closes the dialog.
 */
public class ConvertButtonListener implements View.OnClickListener {
    public final FontMultipleConverter activity;
    public final Spinner spinner;

    public ConvertButtonListener(FontMultipleConverter activity, Spinner spinner) {
        this.activity = activity;
        this.spinner = spinner;
    }

    @Override
    public void onClick(View view) {
        // The spinner holds the very label strings of the dialog's list, which FontConvertTask
        // compares with ==.
        String format = spinner.getSelectedItem().toString();
        // Keys are positions in adapter.paths, the same list that is passed to convertFonts below.
        HashMap<Integer, Boolean> selection = activity.adapter.selection;
        if (activity.selectAllChecked) {
            // A new map leaves the adapter's own marks untouched; with three paths it holds 0, 1
            // and 2, each mapped to true.
            selection = new HashMap<>();
            for (int i = 0; i < activity.adapter.paths.size(); i++) {
                selection.put(i, Boolean.TRUE);
            }
        }
        activity.convertFonts(activity.adapter.paths, selection, format);
        // The spinner's window is the dialog: a back key closes it, as the user's back would.
        View dialogWindow = spinner.getRootView();
        // Down and up together make one full press, and a dialog reacts to the back key on its up
        // event.
        dialogWindow.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialogWindow.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
