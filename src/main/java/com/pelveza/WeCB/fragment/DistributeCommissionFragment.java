/*
 * Shows the commission balance above a paged list of withdrawal records. On first visibility it
 * requests records with code 60 and the balance with code 56; pull-down sends code 63 from page
 * one, and reaching the last visible item requests the next page with code 60.
 * WithdrawRecordCallback2 handles all three codes, filling the shared paging list and clearing the
 * loading flag that stops a scroll from starting a second page request.
 */
package com.pelveza.WeCB.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fennotix.framework.collection.SwitchableList;
import com.fennotix.framework.ui.bottomlayout.BottomState;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.WithdrawRecordAdapter;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.base.EventBasePresenter;
import com.pelveza.WeCB.subactivity.WithdrawActivity;
import com.pelveza.WeCB.ui.CommissionHeaderView;

import java.util.HashMap;

public class DistributeCommissionFragment extends EventBasePresenter implements View.OnClickListener,
        PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener2 {
    public static final String TAG = DistributeCommissionFragment.class.getSimpleName();

    /**
     * Holds both the page counter and the loaded records; the callback appends to it and marks the
     * last page.
     */
    SwitchableList paging;
    WithdrawRecordAdapter recordAdapter;
    ResponseDispatcher callback = new WithdrawRecordCallback2(this);
    /**
     * Set when a request is sent; WithdrawRecordCallback2 clears it when records arrive or a
     * code-60 request fails.
     */
    boolean loading;

    // 63 为下拉刷新，其余为加载下一页
    private void loadPage(Integer what) {
        // Refresh goes back to the first page; the callback clears the old records only when the
        // reply arrives, so they stay visible until then.
        if (what == 63) {
            paging.resetPage();
        } else {
            ((CommissionHeaderView) getViewDelegate()).setBottomState(BottomState.Loading);
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", "" + paging.getPage());
        // pageSize is inherited; the callback compares each reply's length to it to detect the
        // last page.
        params.put("pageSize", "" + pageSize);
        ApiRequester.getInstance().listWithdrawRecord(what, callback, params);
        loading = true;
    }

    private void initPaging() {
        paging = new SwitchableList(1);
    }

    private void loadDistributeInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiRequester.getInstance().getCommission(56, callback, params);
        loading = true;
    }

    @Override
    public void init() {
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        loadPage(Integer.valueOf(63));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_distribute_commission;
    }


    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void initView() {
        initPaging();
        // Registers the three codes WithdrawRecordCallback2 handles; paging is created first
        // because the adapter below and loadPage both use it.
        callback.register(Integer.valueOf(56));
        callback.register(Integer.valueOf(60));
        callback.register(Integer.valueOf(63));

        recordAdapter = new WithdrawRecordAdapter(getActivity(), paging, ((CommissionHeaderView) getViewDelegate()).getListView());
        setListAdapter(recordAdapter);
        ((CommissionHeaderView) getViewDelegate()).getRefreshView().setOnLastItemVisibleListener(this);
        ((CommissionHeaderView) getViewDelegate()).getListView().setDivider(null);
        ((CommissionHeaderView) getViewDelegate()).getRefreshView().setOnRefreshListener(this);

    }

    @Override
    public String getFragmentName() {
        return TAG;
    }

    @Override
    public void onFirstVisible() {
        loadPage(Integer.valueOf(60));
        loadDistributeInfo();
    }

    @Override
    public Class getViewClass() {
        return CommissionHeaderView.class;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.do_withdraw:
                Intent intent = new Intent(getActivity(), WithdrawActivity.class);
                Bundle bundle = new Bundle();
                // The withdraw screen receives the balance exactly as displayed in the income
                // view, as a string under "ablemoney".
                bundle.putString("ablemoney", ((CommissionHeaderView) getViewDelegate()).getIncomeText().getText().toString());
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        ApiRequester.getInstance().removeListener(callback);
        super.onDestroy();
    }


    @Override
    public void onLastItemVisible() {
        // No page is requested while one is loading or after the last page. E.g. on page 2 with
        // loading false, nextPage moves to 3 and page 3 is requested; if it fails, the callback
        // steps back to 2.
        if (!loading && !paging.isLastPage()) {
            paging.nextPage();
            loadPage(Integer.valueOf(60));
        }
    }
}
