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
                activity6.selectIndex(R.string.delete_success);
                // The selection is passed to swapItems and is not cleared here.
                activity6.productAdapter.swapItems(activity6.selectedProducts.getKeyList());
                activity6.reloadData();
                break;
            case 222:
                List list = (List) result.getData();
                if (list != null) {
                    activity6.productList.clear();
                    activity6.productList.addAll(list);
                    TransTagCache.getInstance().setList(activity6.productList);
                    ((SeriesEditFragment) activity6.getPresenter()).refreshTabs();
                    activity6.productAdapter.notifyDataChanged();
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
