package com.fennotix.ui.tab;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * LinearTabLayout bound to a ViewPager: the tabs are the pager's page titles, rebuilt when the
 * adapter's data changes, and the selected tab and the current page follow each other.
 */
public class SlideTabLayout extends LinearTabLayout {

    ViewPager viewPager;

    public SlideTabLayout(Context context) {
        this(context, null);
    }

    public SlideTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabContainer.setTabListener(new SlideTabSelectionListener(this));
    }

    /**
     * The pager must already have its adapter.
     */
    public void setViewPager(ViewPager viewPager, int initialPosition) {
        this.viewPager = viewPager;
        viewPager.getAdapter().registerDataSetObserver(new SlideTabDataObserver(this));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                scrollToTab(position);
            }
        });
        updateTabs();
        viewPager.setCurrentItem(initialPosition, false);
        scrollToTab(initialPosition);
    }

    @Override
    public void updateTabs() {
        PagerAdapter adapter = viewPager.getAdapter();
        TabItem[] items = new TabItem[adapter.getCount()];
        for (int i = 0; i < items.length; i++) {
            CharSequence title = adapter.getPageTitle(i);
            items[i] = new TabItem(i, title == null ? null : title.toString());
        }
        setTabs(items);
    }

    /**
     * Moves the selection to the tab at position; an already selected tab is left as it is.
     */
    void scrollToTab(int position) {
        tabContainer.setCurrentTab(position);
    }
}
