// Stand-in for the support library's DividerItemDecoration: the drawable a RecyclerView draws
// between its rows (the theme's list divider until field a is set).
package b.p.d;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public class l {
    /** The divider drawable. */
    public Drawable a;

    public l(Context context, int orientation) {
        TypedArray attrs = context.obtainStyledAttributes(new int[] {android.R.attr.listDivider});
        try {
            a = attrs.getDrawable(0);
        } finally {
            attrs.recycle();
        }
    }
}
