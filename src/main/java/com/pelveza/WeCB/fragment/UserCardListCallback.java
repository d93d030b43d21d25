/*
 * Applies paged user card responses to RecordListFragment. Id 89 clears existing rows before
 * setData while id 94 keeps them, and both update the last page number and load-more state. The
 * empty view is updated and the adapter refreshed after every handled response, even one without a
 * Pager. Errors hide progress, refresh the adapter, end loading and show the result's tag.
 */
package com.pelveza.WeCB.fragment;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.bean.UserCardInfo;
import com.pelveza.WeCB.ui.SeriesEmptyView;

import java.util.List;

class UserCardListCallback extends ResponseDispatcher {

    final RecordListFragment listFragment;

    UserCardListCallback(RecordListFragment fragment) {
        super();
        listFragment = fragment;
    }

    @Override
    public void
    onResultItem(int id, TaskResult result, Integer requestId, Object input) {

        switch (requestId) {
            case 89:
            case 94:
                listFragment.hideProgress();
                Pager pager = (Pager) result.getData();
                if (pager != null) {
                    // Cards are read from the Pager as UserCardInfo; a null list skips setData,
                    // but the last page number and load-more state are still updated.
                    List<UserCardInfo> data = pager.getList(UserCardInfo.class);
                    if (data != null) {
                        // Only the reload id clears old rows; the next-page id notifies and keeps
                        // them.
                        if (requestId == 89) {
                            listFragment.clearData();
                        } else {
                            listFragment.notifyDataChanged();
                        }
                        listFragment.setData(data);
                    }
                    listFragment.setLastPageNumber(pager.getLastPageNumber());
                    listFragment.resetLoadMore();
                }

                ((SeriesEmptyView) listFragment.getPresenter()).updateEmptyState();
                listFragment.refreshAdapter();
                // A follow-up refresh is scheduled 1000 ms after each handled response.
                listFragment.scheduleRefresh(1000L);
                break;
        }
    }

    @Override
    public void
    onErrorItem(int id, Integer requestId, TaskResult result, Object input) {

        listFragment.hideProgress();
        listFragment.refreshAdapter();
        listFragment.finishLoading();
        listFragment.showMessage(result.getTag());
    }
}
