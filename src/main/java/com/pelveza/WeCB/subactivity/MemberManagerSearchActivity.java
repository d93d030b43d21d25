/*
 * Shows the members that match a name or phone search, passed in through the "data" extra, one
 * page at a time. It uses the same paging, footer and EventBus replacement scheme as the main
 * member list, but with a single request code, 46. isLoading is set when a page request goes out
 * and cleared on success or error, and onLastItemVisible checks it, so the next page is only
 * requested after the previous one has returned. Tapped rows open MemberDetailActivity, and the
 * offset for one leading row is subtracted from the position.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fennotix.framework.listwrapper.SimpleListPager;
import com.fennotix.framework.ui.bottomlayout.BaseBottomLayout;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.PtrListPresenterActivity;
import com.pelveza.WeCB.adapter.MemberSortAdapter;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.vu.ActivityDefaultPtrVu;
import com.pelveza.WeCB.util.ToolBarUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class MemberManagerSearchActivity extends PtrListPresenterActivity<ActivityDefaultPtrVu>
        implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2
        , PullToRefreshBase.OnLastItemVisibleListener {

    SimpleListPager<MemberBean> SourceDateList;

    MemberSortAdapter adapter;
    String search_data;
    MemberBean mClickBean;

    /**
     * Extra key for the search text; it is the same "data" key that MemberManagerActivity uses
     * when starting this screen.
     */
    public static final String EXTRA_DAYA = "data";
    /**
     * Set in queryMemberMsg and cleared in both onHttpSuccess and onError.
     */
    boolean isLoading;//防止重复加载标志

    @Override
    public void onVuCreated() {
        super.onVuCreated();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(), "会员");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_ptrlist;
    }

    @Override
    public Class getVuClass() {
        return ActivityDefaultPtrVu.class;
    }

    @Override
    public void initData() {
        initList();
        initViews();
        callBackImpl.addRequestCode(46);
        queryMemberMsg();
        EventBus.getDefault().register(this);
    }

    private void queryMemberMsg() {
        getVuInstance().refreshBottomView(BaseBottomLayout.State.Loading);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("sortColumns", "SPELL");
        map.put("sort", "1");
        // The search text from the intent; it stays null if the intent had no extras.
        map.put("namePhone", search_data);
        map.put("page", SourceDateList.getCurrentIndex() + "");
        map.put("pageSize", PAGE_COUNT + "");
        HttpDataEngine.getInstance().QueryShopUser(46, callBackImpl, map);
        // Set after the request is handed to the engine, and checked in onLastItemVisible.
        isLoading = true;
    }


    BasePtlCallBack callBackImpl = new BasePtlCallBack() {

        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult,
                                  Integer requestCode, Object userContext) {
            switch (requestCode) {
                case 46:
                    // Cleared before the page is processed, so scrolling can ask for the next page
                    // again.
                    isLoading = false;
                    List<MemberBean> newsBeans = (List<MemberBean>) taskResult.getResultValue();
                    if (newsBeans != null) {
                        SourceDateList.addAll(newsBeans);
                        // A reply shorter than PAGE_COUNT, or an empty one, marks the last page.
                        SourceDateList.setLastPageTag(newsBeans.isEmpty() || newsBeans.size() < PAGE_COUNT);
                        notifyDataSetChanged();
                    }
                    getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
                    if (SourceDateList.isLastPageByTag()) {
                        getVuInstance().refreshBottomView(BaseBottomLayout.State.Over);
                    }
                    break;
            }
        }

        @Override
        public void onError(int transID, Object originData, Object userContext, Object requestCode) {
            // On failure, the loading flag and footer are reset and the page index is rolled back,
            // so the same page is retried on the next scroll.
            isLoading = false;
            getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
            super.onError(transID, originData, userContext, requestCode);
            SourceDateList.rollBackToPreIndex();
        }


        @Override
        public void onHttpError(int transId, Integer requestCode, TaskResult taskResult, Object userContext) {
            showToast(taskResult.getMessage());
        }
    };

    private void initList() {
        if (getIntent().getExtras() != null) {
            // Reads the search text under EXTRA_DAYA before the pager is created, since
            // queryMemberMsg sends both.
            search_data = getIntent().getStringExtra(EXTRA_DAYA);
        }
        SourceDateList = new SimpleListPager<MemberBean>(1);
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event != null && event instanceof MemberBean) {
            MemberBean newBean = (MemberBean) event;
            // Unlike the main list, mClickBean is not cleared afterwards, so later events keep
            // targeting the same remembered row.
            if (mClickBean != event) {
                int position = SourceDateList.indexOf(mClickBean);
                if (position != -1) {
                    SourceDateList.remove(position);
                    SourceDateList.addElementAt(position, newBean);
                    notifyDataSetChanged();
                }
            }
        }
    }

    private void initViews() {
        adapter = new MemberSortAdapter(this, SourceDateList, getVuInstance().getListView());
        setAdapter(adapter);
        getVuInstance().getListView().setHeaderDividersEnabled(false);
        getVuInstance().getListView().setDividerHeight(0);

        getVuInstance().setPullRefreshDisable(false);
        getVuInstance().getPtlListView().setOnRefreshListener(this);
        getVuInstance().getPtlListView().setOnLastItemVisibleListener(this);

        getVuInstance().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // One leading row is skipped: position 0 maps to item 0, and position 4 maps to
                // item 3.
                mClickBean = adapter.getItem(position < 1 ? 0 : position - 1);
                Intent data = new Intent(MemberManagerSearchActivity.this, MemberDetailActivity.class);
                data.putExtra("data", mClickBean);
                startActivity(data);
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onLastItemVisible() {
        // Both conditions must hold, so reaching the end while a request is in flight, or after
        // the last page, does nothing.
        if (!SourceDateList.isLastPageByTag() && !isLoading) {
            // The footer shows loading before the index is raised and the next page is requested.
            getVuInstance().refreshBottomView(BaseBottomLayout.State.Loading);
            SourceDateList.indexUp();
            queryMemberMsg();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and removes this screen's callback from the shared engine.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
    }
}
