/*
 * Handles DistributeCommissionFragment's replies: codes 60 and 63 bring a TransPage of withdrawal
 * records into the shared paging list, and code 56 brings the commission balance as a string. In
 * onError, failures of code 60 or 63 step the page back so the same page can be requested again.
 */
package com.pelveza.WeCB.fragment;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.TransPage;
import com.pelveza.WeCB.bean.TransWithdrawRecord;
import com.pelveza.WeCB.ui.CommissionHeaderView;
import com.fennotix.framework.ui.bottomlayout.BottomState;

import java.util.List;

class WithdrawRecordCallback2 extends ResponseDispatcher {
    final DistributeCommissionFragment fragment;

    WithdrawRecordCallback2(DistributeCommissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResultItem(int result, TaskResult taskInfo, Integer what, Object flowData) {
        switch (what) {
            case 60:
            case 63:
                fragment.loading = false;
                TransPage tranPage = (TransPage) taskInfo.getData();
                if (tranPage != null) {
                    List people = tranPage.getList(TransWithdrawRecord.class);
                    if (people != null) {
                        // A refresh drops the old records only now that new ones have arrived, and
                        // stops the pull indicator after 300 ms.
                        if (what == 63) {
                            fragment.paging.clear();
                            ((CommissionHeaderView)fragment.getViewDelegate()).stopRefreshDelayed(300);
                        }
                        fragment.paging.addAll(people);
                        // If pageSize were 10, a reply of 7 records or of none marks the last
                        // page, while exactly 10 leaves more to load.
                        fragment.paging.setLastPage(people.isEmpty() || people.size() < fragment.pageSize);//最后一页的规则，一个为空或者长度小于分页
                        fragment.notifyDataChanged();
                    }
                }
                ((CommissionHeaderView)fragment.getViewDelegate()).setBottomState(BottomState.Loaded);
                // Loaded is set first for every reply, even one without data, and replaced by Over
                // once the last page is reached.
                if (fragment.paging.isLastPage()) {
                    ((CommissionHeaderView)fragment.getViewDelegate()).setBottomState(BottomState.Over);
                }
                break;
            case 56:
                fragment.hideLoading();
                if (taskInfo != null) {
                    String number = (String) taskInfo.getData();
                    ((CommissionHeaderView) fragment.getViewDelegate()).setIncome(number);

                }
                break;
        }
    }

    @Override
    public void onErrorItem(int result, Integer what, TaskResult taskInfo, Object flowData) {
        fragment.showError(taskInfo.getTag());
    }

    @Override
    public void onError(int result, Object taskInfo, Object what, Object extra) {
        super.onError(result, taskInfo, what, extra);
        if (Integer.valueOf(60) == what) {
            // Undoes the nextPage step onLastItemVisible made before requesting, e.g. a failed
            // page 3 goes back to 2, and clears loading so the next scroll retries.
            fragment.paging.previousPage();
            fragment.loading = false;
            ((CommissionHeaderView)fragment.getViewDelegate()).setBottomState(BottomState.Loaded);
        } else if (Integer.valueOf(56) == what) {
            fragment.hideLoading();
        } else if (what == Integer.valueOf(63)) {
            fragment.paging.previousPage();
            ((CommissionHeaderView)fragment.getViewDelegate()).stopRefreshDelayed(300);
        }
    }

}
