// Stand-in for the support library's DividerItemDecoration: the drawable a RecyclerView draws
// between its rows (field a, which the caller sets).
package b.p.d;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class l {
    /** The divider drawable. */
    public Drawable a;

    public l(Context context, int orientation) {
    }
}
