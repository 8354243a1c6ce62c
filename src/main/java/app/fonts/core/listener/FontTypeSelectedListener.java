/*
 * Copies the spinner's chosen label into the activity's label field each time the choice changes.
 * The position indexes dataTypes, so that list must be the one the spinner's adapter shows, or the
 * label falls out of step.
 */
package app.fonts.core.listener;

import android.view.View;
import android.widget.AdapterView;

import com.ValteRix.fontconverter_ttftootf.ui.FontMultipleConverter;

import java.util.List;

/**
 * The format spinner's listener in the convert dialog: keeps the chosen label in the screen's
 * label field.
 */
public class FontTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final FontMultipleConverter activity;
    public final List<String> dataTypes;

    public FontTypeSelectedListener(FontMultipleConverter activity, List<String> dataTypes) {
        this.activity = activity;
        this.dataTypes = dataTypes;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.label = dataTypes.get(position);
    }

    /**
     * With nothing selected, label keeps the last chosen value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
