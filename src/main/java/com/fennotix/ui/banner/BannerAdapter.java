package com.fennotix.ui.banner;

import android.support.v4.view.ViewPager;

import com.fennotix.ui.util.RecyclerViewPagerAdapter;

/**
 * Banner pager adapter: a RecyclerViewPagerAdapter of the banner's ViewPager.
 */
public abstract class BannerAdapter extends RecyclerViewPagerAdapter {

    public BannerAdapter(ViewPager viewPager) {
        super(viewPager);
    }

    /**
     * Binds the shown pages again after the banner list changed.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
