/*
 * Handles replies to series product requests for SeriesProductActivity. Tag 222 fills the
 * activity's product list, caches it in TransTagCache, refreshes the fragment's tabs and the
 * adapter, and sets position 200. Tag 232 confirms a deletion, gives the adapter the selected ids
 * and leaves edit mode. Errors also set position 200 and show the message.
 */
package com.pelveza.WeCB.activity;

import android.app.Activity;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.Manager.TransTagCache;
import com.pelveza.WeCB.activity.ui.SeriesEditFragment;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

import java.util.List;

class SeriesProductCallback extends ResponseDispatcher {
    final SeriesProductActivity activity;

    SeriesProductCallback(SeriesProductActivity activity, Activity realActivity) {
        super(realActivity);
        this.activity = activity;
    }

    @Override
    public void onResultItem(int taskId, TaskResult result, Integer tag, Object attachment) {
        switch (tag) {
            case 232:
                activity.refreshView();
                activity.showToast(R.string.delete_success);
                // The pages that held the deleted products reload; then edit mode ends, which
                // clears the selection.
                activity.adapter.addPendingIds(activity.productManager.getKeyList());
                activity.onCancel();
                break;
            case 222:
                List list = (List) result.getData();
                if (list != null) {
                    activity.products.clear();
                    activity.products.addAll(list);
                    TransTagCache.getInstance().setList(activity.products);
                    ((SeriesEditFragment) activity.getPresenter()).refreshTabs();
                    activity.adapter.notifyDataSetChanged();
                }
                // This runs even when the list is null, so the position is reset after every tag
                // 222 reply.
                activity.setPosition(200L);
                break;
        }
    }

    @Override
    public void onErrorItem(int taskID, Integer tag, TaskResult result, Object extra) {
        activity.setPosition(200L);
        activity.showMessage(result.getTag());
    }
}
