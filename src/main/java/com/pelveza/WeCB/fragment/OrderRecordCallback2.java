/*
 * Handles the paged record replies for OrderRecordFragment2: code 100 is a refresh and code 96 a
 * further page, both read from a Pager as OrderProduct items. Any error hides loading, ends the
 * refresh, reports the failure to the fragment and shows the error tag.
 */
package com.pelveza.WeCB.fragment;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.OrderProduct;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.ui.SeriesEmptyView;

import java.util.List;

class OrderRecordCallback2 extends ResponseDispatcher {
    final OrderRecordFragment2 fragment;

    OrderRecordCallback2(OrderRecordFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResultItem(int result, TaskResult taskInfo, Integer what, Object flowData) {
        switch (what) {
            case 100:
            case 96:
                fragment.hideLoading();
                Pager people = (Pager) taskInfo.getData();
                if (people != null) {
                    List<OrderProduct> list = people.getList(OrderProduct.class);
                    if (list != null) {

                        // The fragment's refresh or load-more hook runs before the new items are
                        // added, matching the code that requestOrders chose.
                        if (what == 100) {
                            fragment.onRefreshLoaded();
                        } else {
                            fragment.onMoreLoaded();
                        }
                        fragment.addItems(list);
                    }

                    fragment.removeAt(people.getLastPageNumber());
                    fragment.notifyDataChanged();
                    ((SeriesEmptyView )fragment.getViewDelegate()).checkEmpty();
                }
                // These run even when the reply carries no Pager, so the refresh always ends and
                // the loading reset is scheduled with 1000 ms.
                fragment.finishRefresh();
                fragment.resetLoadingDelayed(1000L);
                ((SeriesEmptyView )fragment.getViewDelegate()).checkEmpty();
                break;
        }
    }

    @Override
    public void onErrorItem(int result, Integer what, TaskResult taskInfo, Object flowData) {
        fragment.hideLoading();
        fragment.finishRefresh();
        fragment.onLoadFailed();
        fragment.showError(taskInfo.getTag());
    }


}
