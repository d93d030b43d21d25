package com.pelveza.WeCB.activity;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

import java.util.List;

class StoreInventoryCallback extends ResponseDispatcher {
    final StoreInventoryActivity activity;

    StoreInventoryCallback(StoreInventoryActivity activity) {
        this.activity = activity;
    }

    /**
     * Type 202 reloads the list from scratch and type 201 appends the next page. Both clear the
     * loading flag afterwards.
     */
    @Override
    public void onResultItem(int taskId, TaskResult result, Integer type, Object extra) {
        switch (type) {
            case 201:
            case 202:
                List items = (List) result.getData();
                // List updates happen while holding the list's own lock.
                synchronized (activity.dataList) {
                    if (type == 202) {
                        activity.dataList.clear();
                        activity.dataList.setLastPage(false);
                    }
                    activity.dataList.addAll(items);
                    // An empty page marks the end of the data, and a non-empty page clears that
                    // flag.
                    activity.dataList.setLastPage(items.isEmpty());
                }
                activity.loading = false;
                activity.refreshView();
                activity.refreshAdapter();
                activity.scrollToPosition(100L);
                break;
        }
    }

    @Override
    public void onErrorItem(int taskId, Integer type, TaskResult result, Object extra) {
        activity.refreshView();
        activity.showMessage(result.getTag());
        // Only the paging types end the load-more state and clear loading, so that another request
        // can start; a failed next page (201) steps the page back, so that it is asked for again.
        switch (type) {
            case 201:
                activity.dataList.previousPage();
                // falls through
            case 202:
                activity.scrollToPosition(100L);
                activity.dataList.finishLoad();
                activity.loading = false;
                break;
        }
    }
}
