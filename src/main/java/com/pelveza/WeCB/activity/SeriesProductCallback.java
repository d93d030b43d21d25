package com.pelveza.WeCB.activity;

import android.app.Activity;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.Manager.TransTagCache;
import com.pelveza.WeCB.activity.ui.SeriesEditFragment;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

import java.util.List;

/**
 * Results for SeriesProductActivity: 232 is a delete followed by a reload, and 222 loads the list.
 */
class SeriesProductCallback extends ResponseDispatcher {
    final SeriesProductActivity activity6;

    SeriesProductCallback(SeriesProductActivity activity, Activity realActivity) {
        super(realActivity);
        activity6 = activity;
    }

    @Override
    public void onResultItem(int taskId, TaskResult result, Integer tag, Object attachment) {
        switch (tag) {
            case 232:
                activity6.refreshView();
                activity6.showToast(R.string.delete_success);
                // The pages that held the deleted products reload; then edit mode ends, which
                // clears the selection.
                activity6.adapter.addPendingIds(activity6.productManager.getKeyList());
                activity6.onCancel();
                break;
            case 222:
                List list = (List) result.getData();
                if (list != null) {
                    activity6.products.clear();
                    activity6.products.addAll(list);
                    TransTagCache.getInstance().setList(activity6.products);
                    ((SeriesEditFragment) activity6.getPresenter()).refreshTabs();
                    activity6.adapter.notifyDataSetChanged();
                }
                // setPosition(200L) runs whether or not a list arrived, and on error too.
                activity6.setPosition(200L);
                break;
        }
    }

    @Override
    public void onErrorItem(int taskID, Integer tag, TaskResult result, Object extra) {
        activity6.setPosition(200L);
        activity6.showMessage(result.getTag());
    }
}
