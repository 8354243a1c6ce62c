// Stand-in for the colour picker library's OK listener; made with an empty body.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    /** Told the chosen colour and all palette colours when OK is pressed. Does nothing by default. */
    default void onClick(DialogInterface dialog, int colour, Integer[] allColours) {
    }
}
