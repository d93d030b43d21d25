/*
 * Lists order records in a vertical RecyclerView, paging through ApiRequester.listTreat, with
 * OrderRecordCallback handling the replies. loadData requests a page only while the fragment is
 * visible; a hidden fragment only dismisses loading. onHiddenChanged refetches page 1 once the
 * fragment is shown again and ready. Refresh is enabled in setupListeners, and the callback is
 * detached in onDestroy.
 */
package com.pelveza.WeCB.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.fennotix.framework.collection.SwitchableList;
import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.base.RecyclerListPresenter;
import com.pelveza.WeCB.ui.SeriesEmptyView;

public class OrderRecordFragment extends RecyclerListPresenter {

    public static final String TAG = OrderRecordFragment.class.getSimpleName();
    ResponseDispatcher callback = new OrderRecordCallback(this);

    @Override
    public void setupListeners() {
        super.setupListeners();
        // These codes must match the ones requestPage sends, or OrderRecordCallback will not
        // receive the replies.
        callback.register(99);
        callback.register(95);
        setRefreshable(true);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void loadData(SwitchableList list, boolean isRefresh) {
        // A hidden fragment skips the network call but still dismisses loading, so the indicator
        // does not stay up.
        if (!isHidden()) {
            requestPage(list, isRefresh);
        } else {
            dismissLoading();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycleview;
    }

    @SuppressWarnings("unchecked")
    public void requestPage(SwitchableList list, boolean isRefresh) {
        // A refresh uses code 99 and always asks for page 1. Otherwise code 95 asks for the page
        // after the current one; for example, current page 2 requests page 3.
        final int requestCode = isRefresh ? 99 : 95;

        final int pageCount = list.getCurrentPage() + 1;
        ApiRequester.getInstance().listTreat(
                requestCode, callback, isRefresh ? 1 : pageCount);
        // The list is marked as requested right after the call is sent.
        list.markRequested();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public RecyclerAdapter createListPresenter(SwitchableList list) {
        return new OrderRecordAdapter(this, getActivity(), list, getRecyclerView());
    }

    @Override
    public Class getPresenterClass() {
        return SeriesEmptyView.class;
    }

    @Override
    public void onDestroy() {
        ApiRequester.getInstance().removeListener(callback);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isReady keeps a freshly shown fragment from requesting too early. The adapter is
        // refreshed, then page 1 is requested with refresh code 99, so the reply clears the old
        // rows.
        if (!hidden && isReady()) {
            refreshAdapter();
            requestPage(getAdapter(), true);
        }
    }

    @Override
    public android.support.v7.widget.RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }
}
