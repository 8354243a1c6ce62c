// Stand-in for the colour picker library's layout resources: points at the app's R values.
package c.d.a;

public final class i {
    public static final int color_edit = com.ValteRix.fontconverter_ttftootf.R.layout.color_edit;
    public static final int color_preview = com.ValteRix.fontconverter_ttftootf.R.layout.color_preview;
    public static final int color_selector = com.ValteRix.fontconverter_ttftootf.R.layout.color_selector;

    private i() {
    }
}
