/*
 * Fragment pager that builds one SeriesProFragment per tag and titles each page with the tag name.
 * Two pieces of state reach the pages. The first is a batch-mode flag, which is passed to new
 * fragments and pushed into live ones when it changes. The second is a list of pending ids:
 * addPendingIds refreshes the live fragment whose tag id matches each id and queues the rest, and
 * getItem checks that queue against the page position, removes a match and tells the new fragment
 * it was pending.
 */
package com.pelveza.WeCB.adapter;

import android.support.v4.app.Fragment;

import com.pelveza.WeCB.bean.TransTag;
import com.pelveza.WeCB.fragment.SeriesProFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 系列产品的标签适配器
 */
public class TagPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    /**
     * Raw list of TransTag. Its size is the page count, and getItem and getPageTitle cast each
     * element.
     */
    List tags;
    android.support.v4.app.FragmentManager fragmentManager;
    /**
     * Ids waiting for a page to be created. getItem removes an entry once it consumes it.
     */
    ArrayList pendingIds = new ArrayList();

    boolean batchMode;

    public TagPagerAdapter(android.support.v4.app.FragmentManager fragmentManager, List tags) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.tags = tags;
    }

    private boolean refreshFragment(int tagId) {
        // Checks only the fragments the manager currently holds and returns true at the first one
        // whose tag id matches, so at most one fragment is refreshed per id.
        final List fragments = fragmentManager.getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (final Object fragment : fragments) {
                SeriesProFragment spf = (SeriesProFragment) fragment;
                if (spf != null && spf.getTagId() == tagId) {
                    spf.refresh();
                    return true;
                }
            }
        }
        return false;
    }

    private void applyBatchMode() {
        List fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (final Object fragment : fragments) {
                SeriesProFragment spf = (SeriesProFragment) fragment;
                if (spf != null) spf.setBatchMode(batchMode);
            }
        }
    }

    @Override
    public Fragment getItem(int position) {

        boolean isPendingPage = pendingIds.contains(position);
        if (isPendingPage) {
            // Removes by object, not by index; remove(position) with an int would drop the element
            // at that index instead.
            pendingIds.remove(Integer.valueOf(position));
        }

        // The first page is marked through position == 0.
        return SeriesProFragment.newInstance(isPendingPage, batchMode, position, position == 0,
                (TransTag) tags.get(position));
    }

    /**
     * 准备需要更新的tip
     *
     * @param pendingTips tip的id
     */
    public void addPendingIds(ArrayList pendingTips) {
        if (pendingTips.size() == 0) return;

        for (Integer id : (ArrayList<Integer>) pendingTips) {
            if (!refreshFragment(id)) {
                pendingIds.add(id);
            }
        }
    }

    public void setBatchMode(boolean batchMode) {
        // The fragment walk is skipped when the flag is unchanged.
        if (this.batchMode != batchMode) {
            this.batchMode = batchMode;
            applyBatchMode();
        }
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((TransTag) tags.get(position)).getTagName();
    }
}
