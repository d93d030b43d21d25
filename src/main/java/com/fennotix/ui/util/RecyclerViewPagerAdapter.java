package com.fennotix.ui.util;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * PagerAdapter that recycles page views: the view of a destroyed page is kept by its view type
 * and bound again for the next page of that type, so onCreateView runs only when no spare view of
 * the type is left.
 */
public abstract class RecyclerViewPagerAdapter extends PagerAdapter {

    protected ViewPager mViewPager;
    private final SparseArray<LinkedList<View>> recycledViews = new SparseArray<>();
    private final HashMap<View, Integer> viewTypes = new HashMap<>();

    public RecyclerViewPagerAdapter(ViewPager viewPager) {
        this.mViewPager = viewPager;
    }

    public int getViewType(int position) {
        return 0;
    }

    public abstract View onCreateView(ViewGroup container, int position);

    public abstract void onBindView(int position, View view);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int viewType = getViewType(position);
        LinkedList<View> views = recycledViews.get(viewType);
        View view = views == null || views.isEmpty() ? onCreateView(container, position) : views.removeFirst();
        viewTypes.put(view, viewType);
        onBindView(position, view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        int viewType = viewTypes.remove(view);
        if (recycledViews.get(viewType) == null) {
            recycledViews.put(viewType, new LinkedList<View>());
        }
        recycledViews.get(viewType).add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Every page counts as changed, so notifyDataSetChanged binds the shown pages again.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
