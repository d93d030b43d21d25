/*
 * Applies team-member page responses to PullListFragment's SwitchableList and LoadMoreListView
 * footer. Only the fragment's two generated request codes are handled, and both clear the loading
 * flag. The makeId(550) code, which requestData sends on refresh, also empties the list and ends
 * the pull animation before the new rows are appended. A short page marks the list as last, which
 * turns the footer to Over. On failure, onError steps the page back for makeId(55) or ends the
 * refresh animation for makeId(550).
 */
package com.pelveza.WeCB.fragment;

import com.fennotix.framework.ui.bottomlayout.BottomState;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.TransPage;
import com.pelveza.WeCB.bean.TransShopUser;
import com.pelveza.WeCB.fragment.view.LoadMoreListView;

import java.util.List;

class PullListCallback extends ResponseDispatcher {
    final PullListFragment fragment;

    PullListCallback(PullListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResultItem(int what, TaskResult result, Integer requestCode, Object extra) {
        if (requestCode.intValue() == fragment.firstPageRequestCode.intValue()
                || requestCode.intValue() == fragment.nextPageRequestCode.intValue()) {
            // Clearing the flag first lets the next pull or page load start even if the page below
            // is null.
            fragment.loading = false;
            TransPage page = (TransPage) result.getData();
            if (page != null) {
                List<TransShopUser> list = page.getList(TransShopUser.class);
                if (list != null) {
                    if (requestCode.intValue() == fragment.nextPageRequestCode.intValue()) {
                        fragment.dataList.clear();
                        ((LoadMoreListView) fragment.getPresenter())
                                .completeRefreshDelayed(100);
                    }
                    fragment.dataList.addAll(list);

                    // The list is the last page when fewer rows than pageSize arrive. With
                    // pageSize 20, 12 rows set the flag; exactly 20 rows leave more to load.
                    fragment.dataList
                            .setLastPage(list.isEmpty() || list.size() < fragment.pageSize);

                    fragment.updateList();
                    // The parent title count is pushed only while this tab is visible;
                    // onHiddenChanged pushes it again when the tab reappears.
                    if (!fragment.isHidden()) {
                        fragment.notifyParentTitle(fragment.dataList.size() + "");
                    }
                }
            }
            ((LoadMoreListView) fragment.getPresenter()).setBottomState(BottomState.Loaded);
            // The footer goes to Loaded first, then to Over if the last-page flag is set, even
            // when no list arrived.
            if (fragment.dataList.isLastPage()) {
                ((LoadMoreListView) fragment.getPresenter()).setBottomState(BottomState.Over);
            }
        }
    }

    @Override
    public void onErrorItem(int what, Integer requestCode, TaskResult result, Object extra) {
        fragment.showMessage(result.getTag());
    }


    @Override
    public void onError(int what, Object data, Object requestCode, Object extra) {
        super.onError(what, data, requestCode, extra);
        if (fragment.makeId(55) == requestCode) {
            // onLastItemVisible advanced the page before this failed request, so stepping back
            // makes the next scroll ask for the same page again.
            fragment.dataList.previousPage();
            fragment.loading = false;
            ((LoadMoreListView) fragment.getPresenter()).setBottomState(BottomState.Loaded);

        } else if (fragment.makeId(550) == requestCode) {
            // A failed refresh only ends the pull animation; the existing rows stay.
            fragment.loading = false;
            ((LoadMoreListView) fragment.getPresenter())
                    .completeRefreshDelayed(100);
        }

    }
}
