/*
 * Shows a paged, pull-to-refresh contact list and sends search and category taps to other screens.
 * initData registers request codes 11 and 10011, creates a pager starting at page 1 and loads the
 * first page. Pull-to-refresh sends 10011 to reload from page 1, and reaching the last visible
 * item sends 11 for the next page. The isLoading flag is set when a request goes out and cleared
 * in both callback paths, and it keeps refresh and paging requests from overlapping. Tapping an
 * item opens PersonalContactActivity with the chosen ContactBean as a Parcelable.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.fennotix.framework.listwrapper.SimpleListPager;
import com.fennotix.framework.ui.AdapterViewBase.ListView.CommonAdapter;
import com.fennotix.framework.ui.AdapterViewBase.ListView.IListViewHolder;
import com.fennotix.framework.ui.recyclerview.interfaces.OnLastItemVisibleListener;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.SwipeListActivity;
import com.pelveza.WeCB.adapter.holder.ContactViewHolder;
import com.pelveza.WeCB.bean.ContactBean;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.callBack.ContactCallBack;
import com.pelveza.WeCB.subactivity.vu.ContactVu;
import com.pelveza.WeCB.util.ToolBarUtil;

import java.util.List;

public class ContactActivity
        extends SwipeListActivity<ContactVu>
        implements ContactCallBack, SwipeRefreshLayout.OnRefreshListener, OnLastItemVisibleListener {


    SimpleListPager<ContactBean> contactList;

    CommonAdapter<ContactBean> mAdapter;

    /**
     * Guards the pager update in the callback, so clearing or advancing and appending happen as
     * one step.
     */
    Object mLock = new Object();

    /**
     * Set by queryContact and cleared by onHttpSuccess or onHttpError. onRefresh and
     * onLastItemVisible check it before sending another request.
     */
    boolean isLoading;

    @Override
    public Class<ContactVu> getVuClass() {
        return ContactVu.class;
    }

    @Override
    public int getContentViewId() {
        return R.layout.contact;
    }

    @Override
    public void onVuCreated() {
        super.onVuCreated();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(), R.string.contact);
        getVuInstance().setOnItemClickListener(mItemClickListener);
        getVuInstance().setOnLastItemVisibleListener(this);
        getVuInstance().setRefreshListener(this);
        getVuInstance().setCallback(this);
    }

    @Override
    protected void initData() {
        // These are the two codes queryContact sends: 10011 reloads from page 1 and 11 loads the
        // next page.
        callBack.addRequestCode(11);
        callBack.addRequestCode(10011);
        // The pager starts at index 1, and indexUp moves it forward after each page loaded with
        // code 11.
        contactList = new SimpleListPager<>(1);
        mAdapter = new CommonAdapter<ContactBean>(this, contactList, getListView()) {
            @Override
            public IListViewHolder getViewItemInstanceByViewType(Context context, int mViewType) {
                return new ContactViewHolder(context);
            }
        };
        setAdapter(mAdapter);
        showDialog();
        queryContact(true);
    }

    private void queryContact(boolean reset) {
        isLoading = true;
        // Example: with currentIndex 2, reset false requests page 3 with code 11, while reset true
        // always requests page 1 with code 10011.
        int requestCode = reset ? 10011 : 11;
        int pageIndex = reset ? 1 : (contactList.getCurrentIndex() + 1);
        HttpDataEngine.getInstance().getContacts(requestCode, callBack, null, pageIndex);
    }

    @Override
    public void onRefresh() {
        // A refresh while a request is pending only stops the spinner, so no second query is sent.
        if (isLoading) {
            completeRefresh();
        } else {
            queryContact(true);
        }
    }

    @Override
    public void onLastItemVisible() {
        // Paging stops once the pager reports its last page, based on the page count set from the
        // latest response.
        if (!isLoading && !contactList.isLastPage()) {
            queryContact(false);
        }
    }


    @Override
    public void search(String text) {
        Intent intent = new Intent(this, SearchContactActivity.class);
        intent.putExtra("search", text);
        startActivity(intent);
    }

    @Override
    public void startServiceActivity() {
        Intent intent = new Intent(this, ContactGridActivity.class);
        intent.putExtra("type", ContactGridActivity.TYPE_SUPPLY);
        startActivity(intent);
    }

    @Override
    public void startEmployeeActivity() {
        Intent intent = new Intent(this, ContactGridActivity.class);
        intent.putExtra("type", ContactGridActivity.TYPE_EMPLOYEE);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        HttpDataEngine.getInstance().removeCallBack(callBack);
        super.onDestroy();
    }

    BasePtlCallBack callBack = new BasePtlCallBack(this) {
        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult, Integer code, Object item) {
            switch (code) {
                case 11://查询联系人
                case 10011:
                    Pager pager = (Pager) taskResult.getResultValue();
                    if (pager != null) {
                        // For 10011 the list is cleared first, so a refresh replaces the content.
                        // For 11 the index advances before appending, so currentIndex matches the
                        // page just loaded. The page count is updated from every response.
                        synchronized (mLock) {
                            List<ContactBean> list = pager.getList(ContactBean.class);
                            if (list != null) {
                                if (code == 10011) {
                                    contactList.clear();
                                } else {
                                    contactList.indexUp();
                                }
                                contactList.setPageCount(pager.getLastPageNumber());
                                contactList.addElements(list);
                                notifyDataSetChanged();
                            }

                        }

                    }
                    // Runs whether or not a pager or list arrived, so the dialog and the refresh
                    // spinner always close and isLoading is cleared, which lets paging resume.
                    dismissDialog();
                    completeRefreshDelay(300L);
                    isLoading = false;
                    break;
            }
        }

        @Override
        public void onHttpError(int transId, Integer code, TaskResult result, Object item) {
            // isLoading is cleared so a later refresh or scroll can retry after a failure. The
            // server's message is shown as a toast.
            isLoading = false;
            dismissDialog();
            completeRefresh();
            showToast(result.getMessage());
        }
    };

    AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions are shifted by one: position 1 maps to contactList index 0, while position
            // 0 or any position past the list does nothing.
            int index = position - 1;
            if (index >= 0 && index < contactList.size()) {
                ContactBean mBean = contactList.get(index);
                Intent intent = new Intent(ContactActivity.this, PersonalContactActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("contactBean", mBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        }
    };

}
