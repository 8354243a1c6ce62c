// Stand-in for the colour picker library's colour change listener.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    /** Told the colour each time the user changes it. */
    void onColorChanged(int colour);
}
