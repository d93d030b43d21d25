/*
 * Handles replies for TreatRecordFragment's list: code 101 is a refresh and code 97 a further
 * page, whose data arrive as a plain List rather than a pager. Errors hide loading, end the
 * refresh, report the failure and show the error tag.
 */
package com.pelveza.WeCB.fragment;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.ui.SeriesEmptyView;

import java.util.List;

class TreatRecordCallback extends ResponseDispatcher {
    final TreatRecordFragment fragment;

    TreatRecordCallback(TreatRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResultItem(int result, TaskResult taskInfo, Integer what, Object flowData) {
        switch (what) {
            case 101:
            case 97:
                fragment.hideLoading();
                List people = (List) taskInfo.getData();
                if (people != null) {
                    // The refresh or load-more hook runs before the items are added; a null list
                    // skips the hook, the add and the empty check, but the refresh still ends
                    // below.
                    if (what == 101) {
                        fragment.onRefreshLoaded();
                    } else {
                        fragment.onMoreLoaded();
                    }
                    fragment.addItems(people);
                    fragment.notifyDataChanged();
                    ((SeriesEmptyView )fragment.getViewDelegate()).checkEmpty();
                }
                fragment.finishRefresh();
                fragment.resetLoadingDelayed(1000L);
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
