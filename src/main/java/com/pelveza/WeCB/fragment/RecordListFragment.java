/*
 * Lists member card records page by page. loadData receives the list and a refresh flag, then asks
 * ApiRequester for a page under code 89 on refresh or code 94 for the next page, and
 * UserCardListCallback is registered for both codes. Rows come from MemberCardRecordAdapter in a
 * vertical linear layout. Item clicks do nothing, and onDestroy removes the callback from
 * ApiRequester.
 */
package com.pelveza.WeCB.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennotix.framework.collection.SwitchableList;
import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.base.RecyclerListPresenter;
import com.pelveza.WeCB.ui.SeriesEmptyView;

public class RecordListFragment extends RecyclerListPresenter {

    public static final String TAG = RecordListFragment.class.getSimpleName();
    ResponseDispatcher responseCallback = new UserCardListCallback(this);

    @Override
    public void initPresenter() {
        // Both codes are registered so that the callback receives the replies to both refresh and
        // next-page requests.
        super.initPresenter();
        responseCallback.register(89);
        responseCallback.register(94);
    }


    @Override
    public RecyclerAdapter createListPresenter(SwitchableList data) {
        return new MemberCardRecordAdapter(this, getActivity(), data, getRecyclerView());
    }


    @Override
    public void onItemClick(View view, int position) {

    }


    @Override
    public void loadData(SwitchableList list, boolean isRefresh) {
        int requestCode = isRefresh ? 89 : 94;
        // A refresh always asks for page 1, and otherwise the page after the list's current one is
        // requested; for example, current page 3 loads page 4. The list is marked loaded as soon
        // as the request is sent, before any reply arrives.
        int pageNumber = isRefresh ? 1 : list.getCurrentPage() + 1;
        ApiRequester.getInstance().listCardInfo(requestCode, responseCallback, pageNumber);
        list.markLoaded();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycleview;
    }


    @Override
    public void initView() {
        super.initView();
    }


    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
    }


    @Override
    public Class getPresenterClass() {
        return SeriesEmptyView.class;
    }


    @Override
    public void onDestroy() {
        ApiRequester.getInstance().removeListener(responseCallback);
        super.onDestroy();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }
}
