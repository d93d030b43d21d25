/*
 * Turns paged order-record responses into list updates for OrderRecordFragment. Code 99, sent on
 * refresh, and code 95, sent for the next page, share one path. The Pager's OrderProduct rows
 * either replace or extend the list, the page is passed to removeAt, and the list and empty-state
 * presenter are refreshed. Loading and refresh indicators are then wound down. Errors reset the
 * fragment's load state and show the tag message.
 */
package com.pelveza.WeCB.fragment;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.OrderProduct;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.ui.SeriesEmptyView;

import java.util.List;

class OrderRecordCallback extends ResponseDispatcher {
    final OrderRecordFragment fragment;

    OrderRecordCallback(OrderRecordFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResultItem(int what, TaskResult result, Integer requestCode, Object extra) {
        switch (requestCode) {
            case 99:
            case 95:

                fragment.dismissLoading();
                // A null Pager skips every list change but still reaches the indicator reset
                // below.
                Pager page = (Pager) result.getData();
                if (page != null) {

                    List<OrderProduct> list = page.getList(OrderProduct.class);
                    if (list != null) {
                        // Code 99 clears the old rows before setData; code 95 keeps them and
                        // moves the page cursor on.
                        if (requestCode == 99) {
                            fragment.clearData();
                        } else {
                            fragment.onMoreLoaded();
                            fragment.notifyDataChanged();
                        }

                        fragment.setData(list);

                    }
                    // This runs even when the page's list is null, passing the Pager's last page
                    // number to removeAt.
                    fragment.removeAt(page.getLastPageNumber());

                    fragment.updateList();
                    ((SeriesEmptyView) fragment.getPresenter()).refreshView();
                }
                // The refresh stop, the 1000 ms delayed dismiss and the 1000 ms load-state reset
                // run on every result for these two codes, including a null page.
                fragment.stopRefreshing();
                fragment.dismissLoadingDelayed(1000);
                fragment.resetLoadingDelayed(1000L);
                ((SeriesEmptyView) fragment.getPresenter()).refreshView();
                break;
        }
    }

    @Override
    public void onErrorItem(int what, Integer requestCode, TaskResult result, Object extra) {
        // On failure, loading, refresh and load state are all cleared before the tag message is
        // shown.
        fragment.dismissLoading();
        fragment.stopRefreshing();
        fragment.resetLoadState();
        fragment.showMessage(result.getTag());
    }
}
