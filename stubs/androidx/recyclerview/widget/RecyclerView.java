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

    /** Row holder. */
    public abstract static class ViewHolder {
        /** The row view. */
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** List adapter. */
    public abstract static class Adapter {
        /** Tells the lists showing this adapter that its data changed: mObservable.notifyChanged(). */
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        /** Row count. */
        public abstract int getItemCount();

        /** Binds row position into holder. */
        public abstract void onBindViewHolder(ViewHolder holder, int position);

        /** Makes a row holder; parent is the list the row goes into. */
        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
    }

    /** The change notifier of an adapter. */
    public static class AdapterDataObservable {
        private final List<RecyclerView> lists = new ArrayList<>();

        /** The data changed: every list showing the adapter binds all rows again. */
        public void notifyChanged() {
            for (RecyclerView list : lists) {
                // Rebinds at once; the library only requests a layout and binds during it.
                list.bindAll();
            }
        }
    }

    private Adapter adapter;
    private final LinearLayout rows;
    private final List<ViewHolder> holders = new ArrayList<>();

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

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.mObservable.lists.remove(this);
        }
        adapter = newAdapter;
        holders.clear();
        // A null adapter throws here; the library accepts null to clear the list.
        adapter.mObservable.lists.add(this);
        bindAll();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Rows are always laid out vertically. */
    public void setLayoutManager(LinearLayoutManager manager) {
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** Adds a divider decoration: its drawable mDivider (one with its own height) is drawn between rows. */
    public void addItemDecoration(DividerItemDecoration decoration) {
        // A second decoration replaces the first here; the library keeps and draws every
        // decoration added.
        rows.setDividerDrawable(decoration.mDivider);
        rows.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // An out-of-range position throws here; the library returns null when a position has no
        // holder.
        return holders.get(position);
    }

    /** Makes missing holders, drops extra ones, binds every row and lays them out in order. */
    private void bindAll() {
        rows.removeAllViews();
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
        }
        while (holders.size() < count) {
            holders.add(adapter.onCreateViewHolder(rows, 0));
        }
        for (int position = 0; position < count; position++) {
            adapter.onBindViewHolder(holders.get(position), position);
            rows.addView(holders.get(position).itemView);
        }
    }
}
