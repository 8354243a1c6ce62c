// Stand-in for the support library's DividerItemDecoration: the drawable a RecyclerView draws
// between its rows (the theme's list divider until field a is set).
package b.p.d;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public class l {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /** The divider drawable. */
    public Drawable a;
    private final int orientation;

    public l(Context context, int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
        TypedArray attrs = context.obtainStyledAttributes(new int[] {android.R.attr.listDivider});
        try {
            a = attrs.getDrawable(0);
        } finally {
            attrs.recycle();
        }
    }

    public int getOrientation() {
        return orientation;
    }
}
