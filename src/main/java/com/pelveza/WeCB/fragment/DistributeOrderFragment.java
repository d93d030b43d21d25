/*
 * Shows a paged list of distribution orders under a header with income figures. loadInitialData
 * requests the first order page (code 54) and the income figures (code 57). Scrolling to the last
 * row asks for the next page, and pulling down reloads only the income. Replies go to
 * OrderListCallback, which reads and resets the loading and refreshing flags and the pager held
 * here, so these fields are state shared by the two classes.
 */
package com.pelveza.WeCB.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fennotix.framework.collection.SwitchableList;
import com.fennotix.framework.ui.bottomlayout.BottomState;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.DistributionOrderAdapter;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.fragment.base.EventBasePresenter;
import com.pelveza.WeCB.fragment.view.OrderHeaderView;

import java.util.HashMap;

public class DistributeOrderFragment extends EventBasePresenter
        implements PullToRefreshBase.OnRefreshListener2,
        PullToRefreshBase.OnLastItemVisibleListener {
    public static final String TAG = DistributeOrderFragment.class.getSimpleName();
    boolean loading;    // 加载标识
    boolean refreshing = false; // 下拉刷新标识
    ResponseDispatcher callback = new OrderListCallback(this);
    DistributionOrderAdapter adapter;
    SwitchableList pager;



    private void initPager() {
        pager = new SwitchableList(1);
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        // OrderListCallback checks this flag on the income reply or error to stop the refresh
        // animation, then clears it.
        refreshing = true;
        // 重新加载收益数据
        loadIncome();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_distribute_order;
    }

    @Override
    public void initData() {
        callback.register(54);
        callback.register(57);
        initPager();
        // The adapter shares pager with OrderListCallback, which appends each page of orders to
        // it, so the list grows with every reply.
        adapter = new DistributionOrderAdapter(getActivity(), pager, ((OrderHeaderView) getPresenter()).getListView());
        setAdapter(adapter);
        ((OrderHeaderView) getPresenter()).getRefreshView().setOnRefreshListener(this);
        ((OrderHeaderView) getPresenter()).getRefreshView().setOnLastItemVisibleListener(this);
        ((OrderHeaderView) getPresenter()).getListView().setDividerHeight(0);
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public void loadInitialData() {
        loadOrders();
        // Both requests go out together; their replies come back under separate codes and can
        // arrive in either order.
        loadIncome();
    }

    // 加载订单数据
    private void loadOrders() {
        ((OrderHeaderView) getPresenter()).setState(BottomState.Loading);
        HashMap<String, String> map = new HashMap<>();
        map.put("page", pager.getPage() + "");
        // pageSize comes from the superclass; OrderListCallback compares the size of each reply
        // with it to decide whether this was the last page.
        map.put("pageSize", pageSize + "");
        // 加载订单列表数据
        ApiRequester.getInstance().listOrders(54, callback, map);
        // Set once the request is queued and cleared by OrderListCallback on reply or error, so
        // onLastItemVisible does not start a second page fetch meanwhile.
        loading = true;
    }

    // 列表滚动到最后一项时加载下一页
    @Override
    public void onLastItemVisible() {
        // The page is advanced before loading; if the request fails, OrderListCallback rolls it
        // back so the same page is asked for on the next scroll.
        if (!pager.isLastPage()) {
            if (!loading) {
                pager.nextPage();
                loadOrders();
            }
        }
    }

    // 加载收益数据
    private void loadIncome() {
        HashMap<String, String> map = new HashMap<>();
        ApiRequester.getInstance().getIncomeDetail(57, callback, map);
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public Class getPresenterClass() {
        return OrderHeaderView.class;
    }

    @Override
    public void onDestroy() {
        ApiRequester.getInstance().removeListener(callback);
        super.onDestroy();
    }
}
