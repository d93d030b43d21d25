/*
 * Handles SeriesManageFragment's API responses by request code. 222 loads the series into the
 * fragment's UndoList and TransTagCache, 223 confirms an added series and reloads, 224 removes a
 * deleted tag from the cache, and 233 confirms a new order, leaves edit mode and reloads. A failed
 * delete puts the pending row back into the list.
 */
package com.pelveza.WeCB.fragment;

import android.util.Log;

import com.pelveza.WeCB.Manager.TransTagCache;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.TransTag;
import com.pelveza.WeCB.ui.SeriesManageView;

import java.util.List;

class SeriesManageCallback extends ResponseDispatcher {
    final SeriesManageFragment fragment;
    SeriesManageCallback(SeriesManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResultItem(int what, TaskResult taskResult, Integer requestCode, Object tag) {
        List<TransTag> seriesItems;
        switch (requestCode) {
            case 222:
                seriesItems = (List<TransTag>) taskResult.getData();
                if (seriesItems != null) {
                    // The list object is cleared and refilled rather than replaced, so the
                    // adapter, which wraps seriesList.getItems(), shows the new data.
                    fragment.seriesList.getItems().clear();
                    fragment.seriesList.getItems().addAll(seriesItems);
                    // The cache is updated so that getSeriesList can seed the next fragment from
                    // it.
                    TransTagCache.getInstance().setList(fragment.seriesList.getItems());
                    fragment.seriesAdapter.notifyDataSetChanged();
                }
                ((SeriesManageView) fragment.getPresenter()).updateCount(0);
                fragment.hideLoading();
                break;
            case 223:
                fragment.hideLoading();
                fragment.showMessage(R.string.add_series_success);
                ((SeriesManageView) fragment.getPresenter()).clearName();
                fragment.loadSeries();
                break;
            case 224:
                // The list itself is not changed here, because the drag-sort list already removed
                // the row before the request. Only the cache is updated, using the tag that was
                // passed with the request.
                Log.d("SeriesFragment", "删除系列成功");
                TransTagCache.getInstance().removeTag((TransTag) tag);
                break;

            // After a successful reorder, enterEditMode puts the screen back into its non-editing
            // state and the list is reloaded.
            case 233:
                fragment.hideLoading();
                fragment.enterEditMode();
                fragment.showMessage(R.string.order_series_success);
                fragment.loadSeries();
                break;
        }
    }

    @Override
    public void onErrorItem(int index, Integer requestCode, TaskResult taskResult, Object tag) {
        fragment.hideLoading();
        fragment.showMessage(taskResult.getTag());
        // A failed delete shows both the generic error tag and a delete-specific message.
        if (requestCode.intValue() == 224) {
            fragment.seriesList.restorePending();
            fragment.seriesAdapter.notifyDataSetChanged();
            fragment.showMessage("删除系列失败，请重试");
        }
    }
}
