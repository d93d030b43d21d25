/*
 * Lists OrderProduct records page by page and opens TreatRecordFragment for a tapped one, passing
 * its id as treatCardId and its product name as the title. requestOrders sends code 100 for a
 * refresh at page 1 or code 96 for the page after the current one, and OrderRecordCallback2 feeds
 * the reply back. A refresh is marked pending at init and runs when the fragment is shown;
 * loadData sends nothing while hidden.
 */
package com.pelveza.WeCB.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennotix.framework.collection.SwitchableList;
import com.fennotix.framework.mvp.impl.presenter.activity.FragmentContainerActivity;
import com.fennotix.framework.mvp.impl.presenter.activity.FragmentLaunchBuilder;
import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.base.RecyclerListPresenter;
import com.pelveza.WeCB.bean.OrderProduct;
import com.pelveza.WeCB.ui.SeriesEmptyView;

/**
 * 计次记录
 */
public class OrderRecordFragment2 extends RecyclerListPresenter {
    public static final String TAG = OrderRecordFragment2.class.getSimpleName();

    ResponseDispatcher responseCallback = new OrderRecordCallback2(this);

    @Override
    public void init() {
        super.init();
        // These codes must match the ones requestOrders sends and OrderRecordCallback2 switches
        // on.
        responseCallback.register(Integer.valueOf(100));
        responseCallback.register(Integer.valueOf(96));
        setRefreshPending(true);
    }

    @Override
    public RecyclerAdapter createListPresenter(SwitchableList paging) {
        return new OrderRecordAdapter2(this, getActivity(), paging, getRecyclerView());
    }

    @Override
    public void onItemClick(View view, int position) {
        // A null item at this position leaves the tap with no effect.
        OrderProduct product = (OrderProduct) getItem(position);
        if (product != null) {
            Bundle args = new Bundle();
            args.putString("treatCardId", "" + product.getId());
            args.putString("title", product.getProductName());
            FragmentContainerActivity.startFragment(this,
                    new FragmentLaunchBuilder(TreatRecordFragment.class).setArgs(args).build());
        }
    }

    @Override
    public void loadData(SwitchableList paging, boolean checkByUser) {
        if (!isHidden()) // 如果我被隐藏了就不去处理吧
            requestOrders(paging, checkByUser);
        else {
            // 收起刷新
            hideLoading();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycleview;
    }

    public void requestOrders(SwitchableList paging, boolean checkByUser) {
        // 100 为刷新，96 为加载更多
        Integer what = checkByUser ? 100 : 96;
        // Load-more asks for the page after the current one, e.g. current page 2 requests page 3;
        // a refresh always asks for page 1.
        int page = paging.getPage() + 1;
        if (checkByUser) {
            page = 1;
        }
        ApiRequester.getInstance().pageTreatCard(what, responseCallback, page);

        paging.markLoading();
    }

    @Override
    public void initView() {
        super.initView();
        notifyDataChanged();
    }

    @Override
    public Class getViewClass() {
        return SeriesEmptyView.class;
    }

    @Override
    public void onDestroy() {
        ApiRequester.getInstance().removeListener(responseCallback);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs a pending refresh when the fragment becomes visible, then clears the flag so the
        // next showing does not repeat it unless it is set again.
        if (!hidden) {
            // 需要刷新时重新加载
            if (isRefreshPending()) {
                showLoading();
                // getAdapter() supplies the paging list, and true makes this a page-1 refresh
                // under code 100.
                requestOrders(getAdapter(), true);
                setRefreshPending(false);
            }
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

}
