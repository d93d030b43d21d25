/*
 * Lists the distributor's orders page by page and shows income figures above them. fetchData
 * starts two requests: code 54 loads an order page and code 57 loads the income details, which are
 * parsed into InComeDetail. Reaching the end of the list fetches the next order page when no
 * request is pending and the last page has not been reached. Pull-down refresh reloads only the
 * income details and uses isPullRefresh to close the refresh header.
 */
package com.pelveza.WeCB.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fennotix.framework.listwrapper.SimpleListPager;
import com.fennotix.framework.ui.bottomlayout.BaseBottomLayout;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.DistributionOrderAdapter;
import com.pelveza.WeCB.bean.InComeDetail;
import com.pelveza.WeCB.bean.TransOrderIndex;
import com.pelveza.WeCB.bean.TransPage;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.fragment.base.PtrListPresenterFragment;
import com.pelveza.WeCB.fragment.vu.DistrbutionOrderVu;
import com.pelveza.WeCB.util.JsonHandler;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class DistributionOrderFragment extends PtrListPresenterFragment<DistrbutionOrderVu>
        implements PullToRefreshBase.OnLastItemVisibleListener,PullToRefreshBase.OnRefreshListener2 {
    public static final String TAG = DistributionOrderFragment.class.getSimpleName();

    @Override
    public void onVuCreated() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_distribute_order;
    }

    DistributionOrderAdapter adapter;

    SimpleListPager<TransOrderIndex> orders; //分销商订单
    /**
     * True from queryOrderMsg until a 54 response or error arrives, and it blocks further page
     * requests in the meantime.
     */
    boolean isLoading;

    /**
     * Only registers the codes and wires up the list; no request is sent until fetchData runs.
     */
    public void initData() {
        callBackImpl.addRequestCode(54);
        callBackImpl.addRequestCode(57);
        initList();
        adapter = new DistributionOrderAdapter(getActivity(),orders,getVuInstance().getListView());
        setAdapter(adapter);
        getVuInstance().getPtlListView().setOnRefreshListener(this);
        getVuInstance().getPtlListView().setOnLastItemVisibleListener(this);
        getVuInstance().getListView().setDividerHeight(0);

    }

    private void initList() {
        this.orders = new SimpleListPager<>(1);
    }




    @Override
    public Class<DistrbutionOrderVu> getVuClass() {
        return DistrbutionOrderVu.class;
    }


    /**
     * Marks that the pending 57 request came from a pull-down. Only that request's response or
     * error closes the refresh header; the 57 sent by fetchData leaves the header alone.
     */
    boolean isPullRefresh = false;
    BasePtlCallBack callBackImpl = new BasePtlCallBack() {

        @Override
        public void onHttpError(int transId, Integer requestCode, TaskResult taskResult, Object item) {
            showToast(taskResult.getMessage());
        }

        @Override
        public void onError(int transID, Object error, Object userContext, Object item) {
            super.onError(transID, error, userContext, item);
            // After the toast from super, a failed order page rolls the index back so the next
            // scroll retries that page.
            if (Integer.valueOf(54) == userContext) {
                orders.rollBackToPreIndex();
                isLoading = false;
                getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);

            } else if (Integer.valueOf(57) == userContext) {
                if (isPullRefresh) {
                    isPullRefresh = false;
                    getVuInstance().completeRefreshDelay(300);
                }
            }
        }

        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult, Integer requestCode, Object item) {

            switch (requestCode) {
                case 54:
                    isLoading = false;
                    TransPage micro = (TransPage) taskResult.getResultValue();
                    if (micro != null) {
                        List<TransOrderIndex> newsBeans = micro.getList(TransOrderIndex.class);
                        if (newsBeans != null) {
                            // Pages are only ever appended; nothing here clears orders.
                            orders.addAll(newsBeans);
                            orders.setLastPageTag(newsBeans.isEmpty() ||
                                    newsBeans.size() < PAGE_COUNT);
                            notifyDataSetChanged();
                            // The count shown is the number of orders loaded so far, not a total
                            // from the server; after two full pages it equals twice PAGE_COUNT.
                            getVuInstance().setDistribution_order_num(""+orders.size());
                        }
                    }
                    getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
                    if (orders.isLastPageByTag()) {
                        getVuInstance().refreshBottomView(BaseBottomLayout.State.Over);
                    }
                    break;
                case 57:
                    if (isPullRefresh) {
                        isPullRefresh = false;
                        getVuInstance().completeRefreshDelay(300);
                    }
                    JSONObject object;
                    if (taskResult != null && taskResult.getResultValue() != null) {
                        object = (JSONObject) taskResult.getResultValue();
                        // The JSON object is turned into its string form and parsed into the bean;
                        // a null bean leaves the four income fields unchanged.
                        InComeDetail details = JsonHandler.ObjectExecutor(object.toString(),InComeDetail.class);
                        if(details != null) {
                            getVuInstance().setIncome_real(String.valueOf(details.getRealFee()));
                            getVuInstance().setIncome_thismonth(String.valueOf(details.getTotalFeeMonth()));
                            getVuInstance().setIncome_thisweek(String.valueOf(details.getTotalFeeWeek()));
                            getVuInstance().setIncome_thisday(String.valueOf(details.getTotalFeeDay()));
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Uses the current pager index, which onLastItemVisible raises before calling this method.
     */
    private void queryOrderMsg() {
        getVuInstance().refreshBottomView(BaseBottomLayout.State.Loading);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", "" + orders.getCurrentIndex());
        params.put("pageSize", "" + PAGE_COUNT);
        HttpDataEngine.getInstance().Get_DistributionOrder(54, callBackImpl,
                params);
        isLoading = true;
    }

    private void queryInComeDetail() {
        HashMap<String,String> params = new HashMap<>();
        //没有参数

        HttpDataEngine.getInstance().Get_DistributionIncomeDetail(57,callBackImpl,
                params);
    }

    @Override
    public void fetchData() {
        queryOrderMsg();
        queryInComeDetail();
    }

    @Override
    public boolean isFirstAddToFragmentManager() {
        return true;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The flag is set before the request is sent, so whichever callback arrives, success or
        // error, can close the header.
        isPullRefresh = true;
        queryInComeDetail();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onLastItemVisible() {
        if (orders.isLastPageByTag() || isLoading) {
            return;
        }
        orders.indexUp();
        queryOrderMsg();
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onDestroy() {

        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
        super.onDestroy();

    }
}
