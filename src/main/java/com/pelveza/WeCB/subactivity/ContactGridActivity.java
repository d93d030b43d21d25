/*
 * Shows a paged, pull-to-refresh list of contacts, either employees or supply contacts depending
 * on the EXTRA_TYPE intent extra, and opens a detail screen when a row is tapped. initData
 * registers four request codes on the shared callback, builds the adapter over a SimpleListPager
 * and requests page 1. onRefresh asks for page 1 again, and onLastItemVisible asks for the next
 * page. The request code carries the mode: 100014/100019 mark a reset that replaces the list, and
 * 14/19 mark a page to append. onHttpSuccess merges the result into mList under mLock and clears
 * isLoading.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.fennotix.framework.listwrapper.SimpleListPager;
import com.fennotix.framework.ui.recyclerview.BaseViewHolder;
import com.fennotix.framework.ui.recyclerview.RecyclerViewAdapter;
import com.fennotix.framework.ui.listener.OnItemClickListener;
import com.fennotix.framework.ui.recyclerview.interfaces.OnLastItemVisibleListener;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BaseRecyclerViewActivity;
import com.pelveza.WeCB.adapter.holder.ContactVH;
import com.pelveza.WeCB.bean.ContactBean;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.vu.ContactGridVu;
import com.pelveza.WeCB.util.ToolBarUtil;

import java.util.List;

public class ContactGridActivity extends BaseRecyclerViewActivity<ContactGridVu>
        implements SwipeRefreshLayout.OnRefreshListener, OnLastItemVisibleListener, OnItemClickListener {

    /**
     * Intent extra key read in initData, which falls back to TYPE_EMPLOYEE when the extra is
     * absent; fetachData tests only for TYPE_EMPLOYEE, so any other value loads supply contacts.
     */
    public static final String EXTRA_TYPE = "type";
    public static final int TYPE_EMPLOYEE = 1;
    public static final int TYPE_SUPPLY = 2;
    int dataType;
    /**
     * Backing list shared by the adapter and the callback; its current index picks the next page
     * to request and its page count drives isLastPage().
     */
    SimpleListPager<ContactBean> mList;
    RecyclerViewAdapter<ContactBean> mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.supply_contact;
    }

    @Override
    public void onVuCreated() {
        super.onVuCreated();
        getVuInstance().setOnLastItemVisibleListener(this);
        getVuInstance().setRefreshListener(this);
    }

    @Override
    protected void initData() {
        // Both the reset (100000-offset) and append variants of each request are registered,
        // matching the four cases handled in onHttpSuccess.
        callBack.addRequestCode(100019);
        callBack.addRequestCode(19);
        callBack.addRequestCode(100014);
        callBack.addRequestCode(14);
        dataType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_EMPLOYEE);
        ToolBarUtil.addToolbarTitle(getToolBar(), dataType == TYPE_SUPPLY ? R.string.myservice : R.string
                .employee_contact);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mList = new SimpleListPager<>(1);
        mAdapter = new RecyclerViewAdapter<ContactBean>(this, mList, getRecyclerView()) {
            @Override
            public BaseViewHolder createViewHolderByViewType(Context context, int viewType) {
                return ContactVH.newInstance(context);
            }
        };
        mAdapter.setOnItemClickListener(this);
        setAdapter(mAdapter);
        // The dialog is dismissed in both the success and the error path of callBack.
        showDialog();
        fetachData(true);
    }

    @Override
    public Class<ContactGridVu> getVuClass() {
        return ContactGridVu.class;
    }

    private void fetachData(boolean reset) {
        if (dataType == TYPE_EMPLOYEE) queryEmployee(reset);
        else querySupplyContact(reset);
    }

    private void querySupplyContact(boolean reset) {
        // reset requests use the 100000-offset code and always load the first page
        int requestCode = reset ? 100014 : 14;
        // The next page is one past the pager's current index, e.g. index 2 requests page 3; a
        // reset overrides this with page 1.
        int page = mList.getCurrentIndex() + 1;
        if (reset)
            page = 1;
        HttpDataEngine.getInstance()
                .getSupplyList(requestCode, callBack, null, page);
    }

    private void queryEmployee(boolean reset) {
        // Same scheme as querySupplyContact: 100019 marks a reset, 19 an appended page.
        int requestCode = reset ? 100019 : 19;
        int page = mList.getCurrentIndex() + 1;
        if (reset)
            page = 1;
        HttpDataEngine.getInstance()
                .getEmployeeList(requestCode, callBack, null, page);
    }

    @Override
    public void onRefresh() {
        // While a next-page load is in flight, the spinner is just stopped instead of sending a
        // reset that could clear the list before the pending page arrives.
        if (isLoading)
            completeRefresh();
        else
            fetachData(true);
    }

    /**
     * Set only by onLastItemVisible and cleared by both callback paths, so at most one next-page
     * request is outstanding.
     */
    boolean isLoading;

    @Override
    public void onLastItemVisible() {
        // The last-page check relies on the page count taken from the previous response's
        // getLastPageNumber().
        if (!isLoading && !mList.isLastPage()) {
            isLoading = true;
            fetachData(false);
        }
    }

    @Override
    public void onItemClick(View mItemView, int position) {
        ContactBean mBean = mList.get(position);
        // The element is null-checked before its Parcelable is put into the intent.
        if (mBean != null) {
            Intent intent = new Intent(this, PersonalContactActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("contactBean", mBean);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    Object mLock = new Object();
    BasePtlCallBack callBack = new BasePtlCallBack(this) {
        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult, Integer code, Object item) {
            switch (code) {
                case 14:
                case 19:
                case 100014:
                case 100019:
                    Pager pager = (Pager) taskResult.getResultValue();
                    if (pager != null) {
                        // Clearing or advancing the index, updating the page count and adding
                        // elements happen together under mLock, so the pager is never seen
                        // half-updated.
                        synchronized (mLock) {
                            List<ContactBean> list = pager.getList(ContactBean.class);
                            if (list != null) {
                                // Append codes advance the pager index before adding, so after
                                // code 14 for page 2 the index points at page 2. Reset codes clear
                                // first, so page 1 replaces the old contents.
                                if (code != 100019 && code != 100014)
                                    mList.indexUp();
                                else
                                    mList.clear();
                                // The page count is refreshed from every response, so isLastPage
                                // follows the server's latest total.
                                mList.setPageCount(pager.getLastPageNumber());
                                mList.addElements(list);
                                notifyDataSetChanged();
                            }
                        }
                    }
                    // This runs even when the pager or list is null, so the dialog and spinner
                    // always end and isLoading is released.
                    dismissDialog();
                    completeRefreshDelay(300L);
                    isLoading = false;
                    break;
            }
        }

        @Override
        public void onHttpError(int transId, Integer code, TaskResult result, Object item) {
            dismissDialog();
            completeRefresh();
            isLoading = false;
            showToast(result.getMessage());
        }
    };

    @Override
    protected void onDestroy() {
        // callBack is an inner class holding this activity, so it is removed from the engine
        // singleton before the activity is destroyed.
        HttpDataEngine.getInstance().removeCallBack(callBack);
        super.onDestroy();
    }
}
