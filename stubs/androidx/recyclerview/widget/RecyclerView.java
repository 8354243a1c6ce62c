// Stand-in for the support library's RecyclerView: a scrolling list that makes one real child
// view per adapter row (no recycling beyond reusing its own holders), rebinding when told the
// data changed, with an optional divider drawable between rows.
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
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {
    public static final int HORIZONTAL = 0;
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
    private LinearLayoutManager layoutManager;
    private boolean hasFixedSize;
    private Drawable divider;
    private ViewGroup scroller;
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

    public void setLayoutManager(LinearLayoutManager manager) {
        boolean rebuild = layoutManager == null || manager == null
                || layoutManager.getOrientation() != manager.getOrientation()
                || layoutManager.getReverseLayout() != manager.getReverseLayout();
        layoutManager = manager;
        if (rebuild) {
            buildContainer();
            holders.clear();
            bindAll();
        }
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        this.hasFixedSize = hasFixedSize;
    }

    /** Adds a divider decoration: its drawable a is drawn between rows. */
    public void g(b.p.d.l decoration) {
        divider = decoration.a;
        applyDivider();
    }

    /** The holder bound to position, or null. */
    public z findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    private boolean vertical() {
        return layoutManager == null || layoutManager.getOrientation() == VERTICAL;
    }

    private void buildContainer() {
        if (scroller != null) {
            rows.removeAllViews();
            removeView(scroller);
        }
        boolean vertical = vertical();
        rows = new LinearLayout(getContext());
        rows.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        if (vertical) {
            ScrollView scrollView = new ScrollView(getContext());
            scrollView.setFillViewport(true);
            scroller = scrollView;
            scroller.addView(rows, new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } else {
            HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
            scrollView.setFillViewport(true);
            scroller = scrollView;
            scroller.addView(rows, new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        applyDivider();
    }

    private void applyDivider() {
        if (divider == null) {
            rows.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
            rows.setDividerDrawable(null);
            return;
        }
        Drawable drawable = divider;
        boolean vertical = vertical();
        int size = vertical ? drawable.getIntrinsicHeight() : drawable.getIntrinsicWidth();
        if (size <= 0) {
            // a drawable without its own size (e.g. a plain colour) is drawn 1 px thick
            LayerDrawable sized = new LayerDrawable(new Drawable[] {drawable});
            if (vertical) {
                sized.setLayerHeight(0, 1);
            } else {
                sized.setLayerWidth(0, 1);
            }
            drawable = sized;
        }
        rows.setDividerDrawable(drawable);
        rows.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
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
        boolean reverse = layoutManager != null && layoutManager.getReverseLayout();
        for (int n = 0; n < count; n++) {
            View row = holders.get(reverse ? count - 1 - n : n).a;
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
