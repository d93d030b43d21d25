// Stand-in for SlidingTabLayout from Google's iosched sample app
// (com.google.samples.apps.iosched.ui.widget), a source file no registry serves. A scrollable row of
// tabs, one per page of the bound ViewPager titled with the adapter's page titles; tapping a tab
// shows its page, and a bar under the tabs follows the pager.
package com.google.samples.apps.iosched.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView {
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private final LinearLayout tabStrip;
    private ViewPager viewPager;
    private int position;
    private float offset;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            select(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            select(position, 0f);
        }
    };

    private final OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(tabStrip.indexOfChild(v));
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        indicatorPaint.setColor(0xFF33B5E5);
        indicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
        tabStrip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                View tab = getChildAt(position);
                if (tab == null) {
                    return;
                }
                float left = tab.getLeft();
                float right = tab.getRight();
                View next = getChildAt(position + 1);
                if (next != null && offset > 0f) {
                    left += offset * (next.getLeft() - left);
                    right += offset * (next.getRight() - right);
                }
                canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
            }
        };
        tabStrip.setWillNotDraw(false);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Binds the tabs to viewPager's adapter as it is now; call again after the adapter changes. */
    public void setViewPager(ViewPager viewPager) {
        tabStrip.removeAllViews();
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        viewPager.addOnPageChangeListener(pageListener);
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tab.setText(adapter.getPageTitle(i));
            tab.setOnClickListener(tabClickListener);
            // Tabs are plain TextViews with 16dp padding; the library's default tab also sets bold
            // 12sp all-caps text and a selectable background, which these lack.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        select(viewPager.getCurrentItem(), 0f);
    }

    private void select(int position, float offset) {
        this.position = position;
        this.offset = offset;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // The selected tab is centred with a smooth scroll; the iosched SlidingTabLayout
            // instead jumps with scrollTo, placing the tab a title offset from the left edge and
            // following the pager's scroll offset.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        tabStrip.invalidate();
    }
}
