/*
 * Applies paged withdrawal-record responses to WithdrawRecordFragment. Id 155 is a refresh from
 * page one, and id 154 loads the next page. Each pager response stores its extra value as the
 * fragment's pageExtra, shows it as commission and updates the rows. Refresh and loading state are
 * ended whether or not a pager came back.
 */
package com.pelveza.WeCB.fragment;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.bean.WithdrawRecord;
import com.pelveza.WeCB.ui.WithdrawInfoView;

import java.util.List;

@SuppressWarnings("unchecked")
class WithdrawRecordCallback extends ResponseDispatcher{
    final WithdrawRecordFragment fragment;

    WithdrawRecordCallback(WithdrawRecordFragment fragmentParam) {
        fragment = fragmentParam;
    }

    @Override
    public void onResultItem(int status, TaskResult result, Integer stringResId,
            Object requestData) {
        switch (stringResId) {
            case 155:
            case 154:
                fragment.hideProgress();
                Pager pager = (Pager)result.getData();
                if (pager != null) {
                    // pageExtra is later handed to WithdrawFragment as its "extra" argument.
                    fragment.pageExtra = String.valueOf(pager.getExtra());
                    ((WithdrawInfoView)fragment.getViewDelegate()).bindCommission(fragment.pageExtra);
                    List<WithdrawRecord> data = pager.getList(WithdrawRecord.class);
                    if (data != null) {
                        // A refresh clears old rows before setData. Loading more keeps them and
                        // moves the page cursor on, so the new page is added after them.
                        if (stringResId == 155) {
                            fragment.clearData();
                        } else {
                            fragment.onMoreLoaded();
                            fragment.notifyDataChanged();
                        }
                        fragment.setData(data);
                    }
                    // The last page number from the pager is passed to removeAt after the rows
                    // change.
                    int totalPage = pager.getLastPageNumber();
                    fragment.removeAt(totalPage);
                    fragment.refreshList();
                    ((WithdrawInfoView)fragment.getViewDelegate()).onListLoaded();
                }
                // These calls run even when the pager is null, so the indicators stop in that case
                // too.
                fragment.stopRefreshing();
                fragment.finishLoading(1000L);
                fragment.resetLoadingDelayed(1000L);
                break;
        }
    }

    @Override
    public void onErrorItem(int status, Integer stringResId, TaskResult result, Object requestData) {
        // An error ends progress and refreshing and marks the load failed before toasting the
        // result tag.
        fragment.hideProgress();
        fragment.stopRefreshing();
        fragment.onLoadFailed();
        fragment.showToast(result.getTag());
    }
}
