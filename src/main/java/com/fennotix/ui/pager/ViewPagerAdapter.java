/*
 * Turns the pager adapter's onCreateView and onBindView hooks into two abstract methods that
 * subclasses implement; each hook passes its arguments through unchanged, and BannerAdapter's
 * refresh rebinds the pages.
 */
package com.fennotix.ui.pager;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.fennotix.ui.banner.BannerAdapter;

/**
 * RecyclerViewPagerAdapter under the names createView and bindView, with the pager as viewPager.
 */
public abstract class ViewPagerAdapter extends BannerAdapter {

    protected ViewPager viewPager;

    public ViewPagerAdapter(ViewPager viewPager) {
        super(viewPager);
        // Set after super returns; subclasses read this field in createView and bindView.
        this.viewPager = viewPager;
    }

    public abstract View createView(ViewGroup group, int position);

    public abstract void bindView(int position, View view);

    @Override
    public View onCreateView(ViewGroup container, int position) {
        return createView(container, position);
    }

    @Override
    public void onBindView(int position, View view) {
        bindView(position, view);
    }
}
