// Stand-in for the colour picker library's dimen resources: points at the app's R values.
package c.d.a;

public final class g {
    public static final int default_slider_height = com.ValteRix.fontconverter_ttftootf.R.dimen.default_slider_height;

    private g() {
    }
}
