// Stand-in for the support library's ViewPager: shows one page of a fragment pager adapter
// (androidx.fragment.app.FragmentPagerAdapter) at a time; a page's fragment and view are made when the page is first shown, then kept.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private androidx.fragment.app.FragmentPagerAdapter adapter;
    private int currentItem;
    private final SparseArray<View> pages = new SparseArray<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(androidx.fragment.app.FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        populate();
    }

    public androidx.fragment.app.FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        // Not clamped to the page range, unlike the library.
        currentItem = item;
        populate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Makes the current page if needed, shows it alone and marks it primary. */
    private void populate() {
        if (pages.indexOfKey(currentItem) < 0) {
            // Only the shown page is made here; the library also makes the pages next to it.
            View page = adapter.instantiateItem(this, currentItem);
            pages.put(currentItem, page);
            addView(page);
        }
        for (int n = 0; n < pages.size(); n++) {
            pages.valueAt(n).setVisibility(pages.keyAt(n) == currentItem ? VISIBLE : GONE);
        }
        adapter.setPrimaryItem(currentItem);
    }
}
