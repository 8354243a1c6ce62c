// Stand-in for the support library's DividerItemDecoration: the drawable a RecyclerView draws
// between its rows (field mDivider, which the caller sets).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DividerItemDecoration {
    /** The divider drawable. */
    public Drawable mDivider;

    /**
     * Leaves mDivider null; the library loads listDivider.
     */
    public DividerItemDecoration(Context context, int orientation) {
    }
}
