// Stand-in for the colour picker library's id resources: points at the app's R values.
package c.d.a;

public final class h {
    public static final int image_preview = com.ValteRix.fontconverter_ttftootf.R.id.image_preview;

    private h() {
    }
}
