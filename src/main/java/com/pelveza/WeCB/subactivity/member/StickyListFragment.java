/*
 * Swipe list that uses a list with sticky section headers. onViewReady runs the base setup, then
 * takes the sticky list from the base adapter view id. getListView returns that list, so base code
 * asking for the list gets the sticky one, or null before onViewReady has run.
 */
package com.pelveza.WeCB.subactivity.member;

import android.widget.ListView;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersListView;
import com.fennotix.framework.mvp.impl.base.SwipeListBaseView;
import com.pelveza.WeCB.R;

public class StickyListFragment extends SwipeListBaseView {
    StickyListHeadersListView stickyList;

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Found only after super.onViewReady, so getListView returns null during the base setup
        // itself.
        stickyList = (StickyListHeadersListView) findView(R.id.base_adapter_view);
    }

    @Override
    public ListView getListView() {
        return getStickyList();
    }

    public boolean hasCustomListView() {
        return true;
    }

    public StickyListHeadersListView getStickyList() {
        return stickyList;
    }
}
