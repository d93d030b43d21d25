/*
 * Shows the distributor's withdrawal records as a paged, pull-to-refresh list, along with a
 * commission amount. One BasePtlCallBack handles three request codes: 56 fetches the commission,
 * 60 loads the next page of records, and 63 reloads on pull-down. The isLoading flag and the
 * pager's index and last-page tag control scroll paging. On an error the index is rolled back, so
 * the same page is requested again.
 */
package com.pelveza.WeCB.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fennotix.framework.listwrapper.SimpleListPager;
import com.fennotix.framework.ui.bottomlayout.BaseBottomLayout;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.WithdrawRecordAdapter;
import com.pelveza.WeCB.bean.TransPage;
import com.pelveza.WeCB.bean.TransWithdrawRecord;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.fragment.base.PtrListPresenterFragment;
import com.pelveza.WeCB.fragment.vu.DistrbutionCommissionVu;
import com.pelveza.WeCB.subactivity.WithdrawActivity;

import java.util.HashMap;
import java.util.List;

/**
 * 二级分销商->提成
 */
public class DistributionCommissionFragment extends PtrListPresenterFragment<DistrbutionCommissionVu>
        implements PullToRefreshBase.OnLastItemVisibleListener, View.OnClickListener, PullToRefreshBase.OnRefreshListener2{
    public static final String TAG = DistributionCommissionFragment.class.getSimpleName();

    @Override
    public void onVuCreated() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_distribute_commission;
    }

    WithdrawRecordAdapter adapter;
    SimpleListPager<TransWithdrawRecord> SourceDateList;
    /**
     * Set when a request is sent and cleared only by a 60 or 63 response or error; while it is
     * true, reaching the end of the list sends nothing.
     */
    boolean isLoading;

    /**
     * The codes must be registered before the first requests go out, because BasePtlCallBack drops
     * responses whose code it does not hold.
     */
    public void initData() {
        initList();
        callBackImpl.addRequestCode(56);
        callBackImpl.addRequestCode(60);
        callBackImpl.addRequestCode(63);
        adapter = new WithdrawRecordAdapter(getActivity(),SourceDateList,getVuInstance().getListView());
        setAdapter(adapter);
        getVuInstance().getPtlListView().setOnLastItemVisibleListener(this);
        getVuInstance().getListView().setDivider(null);
        getVuInstance().getPtlListView().setOnRefreshListener(this);
        queryWithdrawMsg(60);
        queryCommissionMsg();

    }

    private void initList() {
        this.SourceDateList = new SimpleListPager<>(1); // 第二分销商提成列表
    }

    // 63 为下拉刷新，从第一页重新加载
    private void queryWithdrawMsg(Integer requestCode) {
        if (requestCode.intValue() == 63) {
            SourceDateList.resetIndex();
        } else {
            // Only scroll paging shows the Loading footer; the pull-down path skips it.
            getVuInstance().refreshBottomView(BaseBottomLayout.State.Loading);
        }
        HashMap<String, String> params = new HashMap<String, String>();
        // The pager's current index is sent as the page number, so indexUp or resetIndex must run
        // before this request is built.
        params.put("page", "" + SourceDateList.getCurrentIndex());
        params.put("pageSize", "" + PAGE_COUNT);
        HttpDataEngine.getInstance().List_WithDrawRecord(requestCode, callBackImpl,
                params);
        isLoading = true;

    }

    private void queryCommissionMsg() {
        showDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        HttpDataEngine.getInstance().Get_DistributionCommission(56, callBackImpl,
                params);
        isLoading = true;

    }

    @Override
    public void onLastItemVisible() {
        // Returns early while a request is pending or after a short last page, so repeated
        // end-of-list events send at most one page request at a time.
        if (isLoading || SourceDateList.isLastPageByTag()) {
            return;
        }
        SourceDateList.indexUp();
        queryWithdrawMsg(60);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        queryWithdrawMsg(63);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    BasePtlCallBack callBackImpl = new BasePtlCallBack() {

        @Override
        public void onHttpError(int transId, Integer requestCode, TaskResult taskResult, Object item) {
            showToast(taskResult.getMessage());
        }

        @Override
        public void onError(int transID, Object error, Object userContext, Object item) {
            super.onError(transID, error, userContext, item);
            // After super has shown the toast, the page index is undone so the next scroll asks
            // for the failed page again, and the footer or refresh header is reset.
            if (Integer.valueOf(60) == userContext) {
                SourceDateList.rollBackToPreIndex();
                isLoading = false;
                getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
            } else if (Integer.valueOf(56) == userContext) {
                dismissDialog();
            } else if (userContext == Integer.valueOf(63)) {
                SourceDateList.rollBackToPreIndex();
                isLoading = false;
                getVuInstance().completeRefreshDelay(300);
            }
        }

        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult, Integer requestCode, Object item) {

            switch (requestCode) {

                case 60:
                case 63:
                    isLoading = false;
                    if (requestCode.intValue() == 63) {
                        getVuInstance().completeRefreshDelay(300);
                    }
                    TransPage micro = (TransPage) taskResult.getResultValue();
                    if (micro != null) {
                        List<TransWithdrawRecord> newsBeans = micro.getList(TransWithdrawRecord.class);
                        if (newsBeans != null) {
                            // A refresh replaces the list instead of appending to it, so after
                            // clear the list holds only the reloaded page.
                            if (requestCode.intValue() == 63) {
                                SourceDateList.clear();
                            }
                            SourceDateList.addAll(newsBeans);
                            // A page that is empty or shorter than PAGE_COUNT marks the end. For
                            // example, 3 records against a larger PAGE_COUNT sets the tag, and the
                            // footer then switches to Over.
                            SourceDateList.setLastPageTag(newsBeans.isEmpty() ||
                                    newsBeans.size() < PAGE_COUNT);
                            notifyDataSetChanged();

                        }
                    }
                    // The footer is reset even when the page or its list was null, so a missing
                    // body still ends the Loading state.
                    getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
                    if (SourceDateList.isLastPageByTag()) {
                        getVuInstance().refreshBottomView(BaseBottomLayout.State.Over);
                    }
                    break;
                case 56:
                    dismissDialog();
                    if (taskResult != null) {
                        // The commission arrives as a String and is shown unchanged; onClick later
                        // reads this same text.
                        String commission = (String) taskResult.getResultValue();
                        getVuInstance().setIncome_real(commission);
                    }
                    break;
                default:
                    break;
            }

        }
    };


    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public Class<DistrbutionCommissionVu> getVuClass() {
        return DistrbutionCommissionVu.class;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.do_withdraw:

                Intent intent = new Intent(getActivity(), WithdrawActivity.class);
                Bundle bundle = new Bundle();
                // The withdrawable amount is the commission text currently on screen, so it holds
                // whatever the last 56 response set.
                bundle.putString("ablemoney", getVuInstance().getIncome_real().getText().toString());
                intent.putExtras((bundle));
                getActivity().startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {

        // Passes callBackImpl to the engine's removeCallBack before the base class teardown runs.
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
        super.onDestroy();

    }

}
