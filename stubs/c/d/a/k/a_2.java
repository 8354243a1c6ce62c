// Stand-in for the colour picker library's OK listener (ColorPickerClickListener); made with an empty body.
package c.d.a.k;

import android.content.DialogInterface;

public interface a_2 {
    /** Told the chosen colour and all palette colours when OK is pressed. Does nothing by default. */
    default void onColorChosen(DialogInterface dialog, int colour, Integer[] allColours) {
    }
}
