// Stand-in for the colour picker library's palette swatch click handler: selects the tapped swatch's colour.
package com.flask.colorpicker;

import android.view.View;

public class SwatchClickListener implements View.OnClickListener {
    private final ColorPickerView picker;

    public SwatchClickListener(ColorPickerView picker) {
        this.picker = picker;
    }

    /** The clicked view's tag is the swatch index. */
    @Override
    public void onClick(View view) {
        picker.selectSwatch((Integer) view.getTag());
    }
}
