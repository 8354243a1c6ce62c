// Stand-in for the material library's TabLayout: a row of tabs, one per ViewPager page, titled by
// the adapter; tapping a tab shows its page and the selected tab is bold and underlined.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class TabLayout extends LinearLayout {
    private int selected;
    private final Paint indicatorPaint = new Paint();

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        indicatorPaint.setStyle(Paint.Style.FILL);
        setWillNotDraw(false);
    }

    /** Shows a tab per page of pager's adapter; tapping a tab shows its page. */
    public void setupWithViewPager(ViewPager pager) {
        androidx.fragment.app.FragmentPagerAdapter adapter = pager.getAdapter();
        for (int n = 0; n < adapter.getCount(); n++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(n));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setAllCaps(true); // after setSingleLine, which would replace the caps transform
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = dp(12);
            tab.setPadding(pad, pad, pad, pad);
            final int position = n;
            tab.setOnClickListener(v -> {
                pager.setCurrentItem(position);
                select(position);
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        select(pager.getCurrentItem());
    }

    public int getTabCount() {
        return getChildCount();
    }

    /** The view of one tab (a TextView showing its title). */
    public TextView getTabView(int index) {
        return (TextView) getChildAt(index);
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
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(selected);
        int height = dp(3);
        canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(),
                indicatorPaint);
    }

    /** White on a dark background (the layout's colour), near-black on a light one. */
    private int readableTextColor() {
        int background = ((ColorDrawable) getBackground()).getColor();
        double luminance = (0.299 * Color.red(background) + 0.587 * Color.green(background)
                + 0.114 * Color.blue(background)) / 255.0;
        return luminance < 0.6 ? Color.WHITE : Color.argb(222, 0, 0, 0);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
