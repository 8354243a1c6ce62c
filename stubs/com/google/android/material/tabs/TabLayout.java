// Stand-in for the material library's TabLayout: a row of tabs, one per ViewPager page, titled by
// the adapter; tapping a tab shows its page and the selected tab is bold and underlined.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class TabLayout extends LinearLayout {
    private ViewPager viewPager;
    private b.k.a.q shownAdapter;
    private int selected = -1;
    private final Paint indicatorPaint = new Paint();
    private final ViewPager.OnPageChangeListener pageListener = this::onPageSelected;

    public TabLayout(Context context) {
        super(context);
        init();
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        indicatorPaint.setStyle(Paint.Style.FILL);
        setWillNotDraw(false);
    }

    /** Shows a tab per page of pager's adapter and keeps the selection in step with the pager. */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
        }
        rebuildTabs();
    }

    public int getTabCount() {
        return getChildCount();
    }

    /** The view of one tab (a TextView showing its title). */
    public TextView getTabView(int index) {
        return (TextView) getChildAt(index);
    }

    private void onPageSelected(int position) {
        b.k.a.q adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter != shownAdapter || (adapter != null && adapter.c() != getChildCount())) {
            rebuildTabs();
        } else {
            select(position);
        }
    }

    private void rebuildTabs() {
        removeAllViews();
        selected = -1;
        shownAdapter = viewPager == null ? null : viewPager.getAdapter();
        if (shownAdapter == null) {
            return;
        }
        int count = shownAdapter.c();
        for (int n = 0; n < count; n++) {
            CharSequence title = shownAdapter.getPageTitle(n);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setAllCaps(true); // after setSingleLine, which would replace the caps transform
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = dp(12);
            tab.setPadding(pad, pad, pad, pad);
            tab.setClickable(true);
            tab.setFocusable(true);
            final int position = n;
            tab.setOnClickListener(v -> {
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
                select(position);
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        selected = position;
        int textColor = readableTextColor();
        int dimmed = Color.argb(160, Color.red(textColor), Color.green(textColor),
                Color.blue(textColor));
        for (int n = 0; n < getChildCount(); n++) {
            TextView tab = (TextView) getChildAt(n);
            boolean isSelected = n == position;
            tab.setSelected(isSelected);
            tab.setTextColor(isSelected ? textColor : dimmed);
            tab.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
        }
        indicatorPaint.setColor(textColor);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // the background (ours or a parent's) is known now: pick the text colour again
        if (selected >= 0) {
            select(selected);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected >= 0 && selected < getChildCount()) {
            View tab = getChildAt(selected);
            int height = dp(3);
            canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(),
                    indicatorPaint);
        }
    }

    /** White on a dark background, near-black on a light one. */
    private int readableTextColor() {
        int background = backgroundColor();
        double luminance = (0.299 * Color.red(background) + 0.587 * Color.green(background)
                + 0.114 * Color.blue(background)) / 255.0;
        return luminance < 0.6 ? Color.WHITE : Color.argb(222, 0, 0, 0);
    }

    private int backgroundColor() {
        View view = this;
        while (view != null) {
            Drawable background = view.getBackground();
            if (background instanceof ColorDrawable
                    && Color.alpha(((ColorDrawable) background).getColor()) > 0) {
                return ((ColorDrawable) background).getColor();
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        TypedArray a = getContext().obtainStyledAttributes(
                new int[] {android.R.attr.colorBackground});
        try {
            return a.getColor(0, Color.WHITE);
        } finally {
            a.recycle();
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
