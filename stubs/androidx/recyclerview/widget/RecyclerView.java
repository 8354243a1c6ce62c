// Stand-in for the support library's RecyclerView: a vertical scrolling list that makes one real
// child view per adapter row (no recycling beyond reusing its own holders), rebinding when told
// the data changed, with an optional divider drawable between rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {
    public static final int VERTICAL = 1;

    /** Row holder (ViewHolder). */
    public abstract static class z {
        /** The row view. */
        public final View a;

        public z(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            a = itemView;
        }
    }

    /** List adapter. */
    public abstract static class d_2 {
        /** Tells the lists showing this adapter that its data changed: a.b(). */
        public final DataObservable a = new DataObservable();

        /** Row count. */
        public abstract int a();

        /** Binds row position into holder. */
        public abstract void c(z holder, int position);

        /** Makes a row holder; parent is the list the row goes into. */
        public abstract z d(ViewGroup parent, int viewType);
    }

    /** The change notifier of an adapter. */
    public static class DataObservable {
        private final List<RecyclerView> lists = new ArrayList<>();

        /** The data changed: every list showing the adapter binds all rows again. */
        public void b() {
            for (RecyclerView list : new ArrayList<>(lists)) {
                list.dataChanged();
            }
        }
    }

    private d_2 adapter;
    private LinearLayout rows;
    private final List<z> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
        buildContainer();
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildContainer();
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildContainer();
    }

    public void setAdapter(d_2 newAdapter) {
        if (adapter != null) {
            adapter.a.lists.remove(this);
        }
        adapter = newAdapter;
        holders.clear();
        rows.removeAllViews();
        if (adapter != null) {
            adapter.a.lists.add(this);
        }
        bindAll();
    }

    public d_2 getAdapter() {
        return adapter;
    }

    /** Rows are always laid out vertically. */
    public void setLayoutManager(LinearLayoutManager manager) {
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** Adds a divider decoration: its drawable a is drawn between rows. */
    public void g(b.p.d.l decoration) {
        Drawable drawable = decoration.a;
        if (drawable.getIntrinsicHeight() <= 0) {
            // a drawable without its own size (e.g. a plain colour) is drawn 1 px thick
            LayerDrawable sized = new LayerDrawable(new Drawable[] {drawable});
            sized.setLayerHeight(0, 1);
            drawable = sized;
        }
        rows.setDividerDrawable(drawable);
        rows.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    /** The holder bound to position, or null. */
    public z findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    private void buildContainer() {
        rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroller = new ScrollView(getContext());
        scroller.setFillViewport(true);
        scroller.addView(rows, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void dataChanged() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            bindAll();
        } else {
            post(this::bindAll);
        }
    }

    /** Makes missing holders, drops extra ones, binds every row and lays them out in order. */
    private void bindAll() {
        rows.removeAllViews();
        if (adapter == null) {
            holders.clear();
            return;
        }
        int count = adapter.a();
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
        }
        while (holders.size() < count) {
            z holder = adapter.d(rows, 0);
            detach(holder.a);
            holders.add(holder);
        }
        for (int position = 0; position < count; position++) {
            adapter.c(holders.get(position), position);
        }
        for (int n = 0; n < count; n++) {
            View row = holders.get(n).a;
            detach(row);
            rows.addView(row);
        }
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
