// Stand-in for the support library's RecyclerView: a vertical scrolling list that makes one real
// child view per adapter row (no recycling beyond reusing its own holders), rebinding when told
// the data changed, with an optional divider drawable between rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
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
            for (RecyclerView list : lists) {
                list.bindAll();
            }
        }
    }

    private d_2 adapter;
    private final LinearLayout rows;
    private final List<z> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroller = new ScrollView(context);
        scroller.setFillViewport(true);
        scroller.addView(rows, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(d_2 newAdapter) {
        if (adapter != null) {
            adapter.a.lists.remove(this);
        }
        adapter = newAdapter;
        holders.clear();
        adapter.a.lists.add(this);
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

    /** Adds a divider decoration: its drawable a (one with its own height) is drawn between rows. */
    public void g(b.p.d.l decoration) {
        rows.setDividerDrawable(decoration.a);
        rows.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    public z findViewHolderForAdapterPosition(int position) {
        return holders.get(position);
    }

    /** Makes missing holders, drops extra ones, binds every row and lays them out in order. */
    private void bindAll() {
        rows.removeAllViews();
        int count = adapter.a();
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
        }
        while (holders.size() < count) {
            holders.add(adapter.d(rows, 0));
        }
        for (int position = 0; position < count; position++) {
            adapter.c(holders.get(position), position);
            rows.addView(holders.get(position).a);
        }
    }
}
