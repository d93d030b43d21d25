/*
 * Handles ReportFragment's privilege-list responses. Request code 21 replaces reportList with the
 * returned items, refreshes the adapter and hides the grid's empty view. Any error hides loading,
 * shows the error tag, and shows the empty view only if no items are loaded.
 */
package com.pelveza.WeCB.fragment;

import com.pelveza.WeCB.activity.ui.ProductGridFragment;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.PrivilegeBean;

import java.util.List;

class ReportCallback extends ResponseDispatcher {
    final ReportFragment fragment;

    ReportCallback(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResultItem(int what, TaskResult taskResult, Integer requestCode, Object tag) {
        // Only code 21 is handled. Other codes leave the loading indicator as it is.
        switch (requestCode) {
            case 21:
                fragment.hideLoading();
                List<PrivilegeBean> bean = (List<PrivilegeBean>) taskResult.getData();
                // A null result keeps the old items and the empty-view state unchanged.
                if (bean != null) {
                    ((ProductGridFragment) fragment.getPresenter()).hideEmptyView();
                    fragment.reportList.clear();
                    fragment.reportList.addAll(bean);
                    fragment.reportAdapter.notifyDataChanged();
                }
                break;
        }
    }

    @Override
    public void onErrorItem(int index, Integer requestCode, TaskResult taskResult, Object tag) {
        fragment.hideLoading();
        fragment.showMessage(taskResult.getTag());
        // Items from an earlier successful load stay visible after a failed reload.
        if (fragment.reportList.size() == 0) {
            ((ProductGridFragment) fragment.getPresenter()).showEmptyView();
        }
    }
}
