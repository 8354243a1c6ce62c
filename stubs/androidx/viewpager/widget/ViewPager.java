// Stand-in for the support library's ViewPager: shows one page of a fragment pager adapter
// (b.k.a.q) at a time; a page's fragment and view are made when the page is first shown, then kept.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    /** Told when another page (or another adapter) is shown. */
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private b.k.a.q adapter;
    private int currentItem;
    private final SparseArray<View> pages = new SparseArray<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(b.k.a.q adapter) {
        removeAllViews();
        pages.clear();
        this.adapter = adapter;
        currentItem = 0;
        populate();
        notifyPageSelected();
    }

    public b.k.a.q getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.c() <= 0) {
            currentItem = Math.max(item, 0);
            return;
        }
        int target = Math.max(0, Math.min(item, adapter.c() - 1));
        boolean changed = target != currentItem;
        currentItem = target;
        populate();
        if (changed) {
            notifyPageSelected();
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // pages may have been added to the adapter after setAdapter
        populate();
    }

    /** Makes the current page if needed, shows it alone and marks it primary. */
    private void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.c();
        if (count <= 0) {
            return;
        }
        if (currentItem >= count) {
            currentItem = count - 1;
        }
        if (pages.indexOfKey(currentItem) < 0) {
            View page = adapter.instantiateItem(this, currentItem);
            pages.put(currentItem, page);
            if (page != null && page.getParent() == null) {
                addView(page);
            }
        }
        for (int n = 0; n < pages.size(); n++) {
            View page = pages.valueAt(n);
            if (page != null) {
                page.setVisibility(pages.keyAt(n) == currentItem ? VISIBLE : GONE);
            }
        }
        adapter.setPrimaryItem(currentItem);
    }

    private void notifyPageSelected() {
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(currentItem);
        }
    }
}
