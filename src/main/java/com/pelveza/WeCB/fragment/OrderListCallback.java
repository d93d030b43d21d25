/*
 * Handles replies for DistributeOrderFragment: code 54 carries a page of orders and code 57 the
 * income summary. It appends orders to the fragment's pager and works out whether more pages
 * remain. Through OrderHeaderView it updates the footer state, order count, income figures and
 * pull-to-refresh animation. On failure it undoes the page advance and resets the loading or
 * refreshing flag, so the next scroll or pull can try again.
 */
package com.pelveza.WeCB.fragment;

import com.fennotix.framework.ui.bottomlayout.BottomState;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.InComeDetail;
import com.pelveza.WeCB.bean.TransOrderIndex;
import com.pelveza.WeCB.bean.TransPage;
import com.pelveza.WeCB.fragment.view.OrderHeaderView;
import com.pelveza.WeCB.util.JsonParser;

import java.util.List;

import org.json.JSONObject;

class OrderListCallback extends ResponseDispatcher {
    final DistributeOrderFragment fragment;

    OrderListCallback(DistributeOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int tag, Object result, Object key, Object extra) {
        // The superclass handling runs first; the request key then picks which of the fragment's
        // pending states is reset.
        super.onError(tag, result, key, extra);
        // 请求过程失败 & 上拉加载操作
        if (Integer.valueOf(54) == key) {
            // onLastItemVisible advanced the page before sending, so rolling back lets the same
            // page be requested again.
            fragment.pager.rollbackPage();
            fragment.loading = false;
            ((OrderHeaderView) fragment.getPresenter()).setState(BottomState.Loaded);
            // 请求过程失败 & 下拉刷新操作
        } else if (Integer.valueOf(57) == key) {
            if (fragment.refreshing) {
                fragment.refreshing = false;
                ((OrderHeaderView) fragment.getPresenter()).stopRefresh(300);
            }
        }
    }

    @Override
    public void onResultItem(int index, TaskResult result, Integer requestCode, Object extra) {
        switch (requestCode) {
            case 54:
                fragment.loading = false;
                // 订单列表数据
                TransPage page = (TransPage) result.getData();
                if (page != null) {
                    List<TransOrderIndex> list = page.getList(TransOrderIndex.class);
                    if (list != null) {
                        fragment.pager.addAll(list);
                        // A short page marks the end. With a pageSize of 10, a reply of 7 orders
                        // or of none sets the last-page flag and stops further scroll loads.
                        fragment.pager.setLastPage(list.isEmpty() || list.size() < fragment.pageSize);
                        // refreshList redraws the list, and the order count shown afterwards is
                        // the pager's total size, not this page's size.
                        fragment.refreshList();
                        ((OrderHeaderView) fragment.getPresenter()).setOrderNum(fragment.pager.size() + "");
                    }
                }
                ((OrderHeaderView) fragment.getPresenter()).setState(BottomState.Loaded);
                // Loaded is set first and then replaced by Over when no further page remains.
                if (fragment.pager.isLastPage()) {
                    ((OrderHeaderView) fragment.getPresenter()).setState(BottomState.Over);
                }
                break;
            case 57:
                if (fragment.refreshing) {
                    fragment.refreshing = false;
                    ((OrderHeaderView) fragment.getPresenter()).stopRefresh(300);
                }
                if (result != null && result.getData() != null) {
                    JSONObject jo = (JSONObject) result.getData();
                    // The JSON reply is turned back into text and parsed into InComeDetail; a null
                    // parse leaves the income figures unchanged.
                    InComeDetail inComeDetail = (InComeDetail) JsonParser.parse(jo.toString(), InComeDetail.class);
                    if (inComeDetail != null) {
                        ((OrderHeaderView) fragment.getPresenter()).setRealIncome(String.valueOf(inComeDetail.getRealFee()));
                        ((OrderHeaderView) fragment.getPresenter()).setThisMonthIncome(String.valueOf(inComeDetail.getTotalFeeMonth()));
                        ((OrderHeaderView) fragment.getPresenter()).setThisWeekIncome(String.valueOf(inComeDetail.getTotalFeeWeek()));
                        ((OrderHeaderView) fragment.getPresenter()).setThisDayIncome(String.valueOf(inComeDetail.getTotalFeeDay()));
                    }
                }
                break;
        }
    }

    @Override
    public void onErrorItem(int index, Integer request, TaskResult result, Object extra) {
        // Shows the reply's tag as the error message; the loading and refreshing flags are reset
        // in onError.
        fragment.showError(result.getTag());
    }
}
