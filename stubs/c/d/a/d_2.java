// Stand-in for the colour picker library's palette swatch click handler: selects the tapped swatch's colour.
package c.d.a;

import android.view.View;

public class d_2 implements View.OnClickListener {
    private final c_2 picker;

    public d_2(c_2 picker) {
        this.picker = picker;
    }

    /** The clicked view's tag is the swatch index. */
    @Override
    public void onClick(View view) {
        picker.selectSwatch((Integer) view.getTag());
    }
}
