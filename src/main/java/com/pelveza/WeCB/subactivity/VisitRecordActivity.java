/*
 * Lists the contact records of one member page by page; the member comes from the intent's "data"
 * extra. Code 35 loads the first page and each later page and appends it, code 68 reloads from the
 * first page and replaces the list, and code 72 deletes a record. onHttpSuccess handles all three
 * codes. A tap opens VisitSubmitActivity for that record. A long press asks to confirm, then
 * deletes the record. The add menu item opens a VisitDialog whose choice also opens
 * VisitSubmitActivity. A SUCCESS event received from the EventBus triggers a reload. isLoading and
 * the pager index are shared between the query and the callback, and they keep page requests in
 * order.
 */
package com.pelveza.WeCB.subactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fennotix.framework.listwrapper.SimpleListPager;
import com.fennotix.framework.ui.bottomlayout.BaseBottomLayout;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.PtrListPresenterActivity;
import com.pelveza.WeCB.adapter.VisitRecordAdapter2;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.bean.UserContactRecord;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.vu.VisitRecordVu;
import com.pelveza.WeCB.util.StringUtil;
import com.pelveza.WeCB.util.ToolBarUtil;
import com.pelveza.WeCB.view.VisitDialog;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class VisitRecordActivity extends PtrListPresenterActivity<VisitRecordVu>
        implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2, PullToRefreshBase.OnLastItemVisibleListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    SimpleListPager<UserContactRecord> SourceDateList;
    boolean isLoading;
    VisitRecordAdapter2 adapter;
    MemberBean mCurrentBean;
    UserContactRecord mCurrentRecord;

    @Override
    public void onVuCreated() {
        super.onVuCreated();
        // Registered here and unregistered in onDestroy; while registered, events arrive in
        // onEventMainThread.
        EventBus.getDefault().register(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(), "回访记录");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_member_more;
    }

    @Override
    public Class getVuClass() {
        return VisitRecordVu.class;
    }

    @Override
    public void initData() {
        // initList must come first: it creates the pager the adapter wraps and reads the member
        // that every query needs.
        initList();
        initViews();
        callBackImpl.addRequestCode(35);
        callBackImpl.addRequestCode(68);
        callBackImpl.addRequestCode(72);
        getVuInstance().getBottomLayout().setLoadOverText("没有更多了");
        // The first page is requested only after codes 35, 68 and 72 are registered with the
        // callback.
        queryVisitRecord(35);
    }

    private void queryVisitRecord(Integer code) {
        // With no member from the intent, no request is sent and the list stays empty.
        if (mCurrentBean != null) {
            if (code == 68) {
                // A reload (68) moves the index back to the first page before the index is put
                // into the request.
                SourceDateList.resetIndex();
            }
            getVuInstance().refreshBottomView(BaseBottomLayout.State.Loading);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("userId", mCurrentBean.getId());
            map.put("page", "" + SourceDateList.getCurrentIndex());
            map.put("pageSize", "" + PAGE_COUNT);
            HttpDataEngine.getInstance().QueryContactRecord(code, callBackImpl, map);
            isLoading = true;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The header takes position 0, so row positions are shifted down by one; the same record
        // is kept in mCurrentRecord and passed to the submit screen.
        mCurrentRecord = adapter.getItem(position - 1);
        Intent intent = new Intent(VisitRecordActivity.this, VisitSubmitActivity.class);
        intent.putExtra("contactRecord", adapter.getItem(position - 1));
        intent.putExtra("data", mCurrentBean);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // Cleared first, so a cancelled dialog leaves no record for removeItem to drop.
        mCurrentRecord = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要删除该条回访记录吗?").
                setNegativeButton(R.string._cancel, null);
        builder.setPositiveButton(R.string._delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The record is captured only once deletion is confirmed; removeItem later looks
                // it up in the list.
                mCurrentRecord = adapter.getItem(position - 1);
                DeleteRemark("" + mCurrentRecord.getId());
            }
        }).create().show();
        return true;
    }


    void DeleteRemark(String id) {
        // Blank ids send nothing; otherwise a progress dialog opens, and either case 72 or onError
        // closes it.
        if (!StringUtil.stringIsNull(id)) {
            showDialog();
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("id", id);
            HttpDataEngine.getInstance().DeleteContactRecord(72, callBackImpl, map);
        }
    }

    BasePtlCallBack callBackImpl = new BasePtlCallBack() {
        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult, Integer code, Object item) {
            switch (code) {
                case 35:
                case 68: {
                    Pager pager = (Pager) taskResult.getResultValue();
                    if (pager != null) {
                        List<UserContactRecord> newsBeans = pager.getList(UserContactRecord.class);
                        if (newsBeans != null) {
                            // On a reload the old rows are cleared just before the new page is
                            // added, so the list is replaced and not appended to.
                            if (code == 68)
                                SourceDateList.clear();
                            SourceDateList.addAll(newsBeans);
                            // Fewer than PAGE_COUNT items, or none, marks the last page: with
                            // PAGE_COUNT 10, a page of 4 ends paging.
                            SourceDateList.setLastPageTag(newsBeans.isEmpty() || newsBeans.size() < PAGE_COUNT);
                            notifyDataSetChanged();
                        }
                        isLoading = false;
                        getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
                        if (SourceDateList.isLastPageByTag()) {
                            getVuInstance().refreshBottomView(BaseBottomLayout.State.Over);
                        }
                    }
                }
                break;
                case 72: {
                    dismissDialog();
                    // A successful delete is applied locally by dropping mCurrentRecord, with no
                    // list reload.
                    removeItem();
                    notifyDataSetChanged();
                    if (taskResult != null)
                        showToast(taskResult.getMessage());
                }
                break;
            }
        }

        @Override
        public void onError(int transID, Object error, Object userContext, Object item) {
            // An error whose userContext is the same object as Integer.valueOf(72) counts as a
            // failed delete and only closes the progress dialog; every other failure resets the
            // paging state.
            if (userContext == Integer.valueOf(72))
                dismissDialog();
            else {
                // A failed page request steps the index back, so the next scroll asks for it again.
                if (isLoading)
                    SourceDateList.rollBackToPreIndex();
                isLoading = false;
                getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
            }
            super.onError(transID, error, userContext, item);
        }

        @Override
        public void onHttpError(int transId, Integer code, TaskResult result, Object item) {
            // Shows the server's message from the result; the paging state is left as it is.
            showToast(result.getMessage());
        }
    };

    /**
     * Finds the record with indexOf, so matching depends on UserContactRecord's equals. Returns
     * the removed index, and returns 0 when there is no record or it is not in the list, the same
     * value as removing the first row.
     */
    int removeItem() {
        int position = 0;
        if (mCurrentRecord == null)
            return 0;
        position = SourceDateList.indexOf(mCurrentRecord);
        if (position != -1) {
            SourceDateList.remove(position);
            mCurrentRecord = null;
        } else {
            position = 0;
        }
        return position;
    }

    private void initList() {
        // The pager starts at page 1; the member is read only when the intent carries extras.
        SourceDateList = new SimpleListPager<>(1);
        if (getIntent().getExtras() != null) {
            mCurrentBean = (MemberBean) getIntent().getSerializableExtra("data");
        }
    }

    private void initViews() {
        adapter = new VisitRecordAdapter2(this, SourceDateList, getVuInstance().getListView());
        setAdapter(adapter);
        getVuInstance().getListView().setDivider(null);
        getVuInstance().getPtlListView().setOnLastItemVisibleListener(this);
        getVuInstance().setPullRefreshDisable(false);
        getVuInstance().setOnItemClickListener(this);
        getVuInstance().getListView().setOnItemLongClickListener(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down only closes the refresh indicator after 1000 ms; no data is requested.
        getVuInstance().completeRefreshDelay(1000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onLastItemVisible() {
        // The next page is fetched only when the last page is not yet flagged and no request is
        // pending; a failed fetch steps the index back in onError.
        if (!SourceDateList.isLastPageByTag() && !isLoading) {
            SourceDateList.indexUp();
            queryVisitRecord(35);
        }
    }

    @Override
    public void onEventMainThread(Object event) {
        Log.e("visitRecord", String.valueOf(event));
        // Every event is logged, but only one equal to SUCCESS reloads the list from the first
        // page with code 68.
        if (SUCCESS.equals(event)) {
            queryVisitRecord(68);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the add action, matched in onOptionsItemSelected.
        menu.add(0, 0, 1, R.string.menu_add).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            getVisitDialog();
        } else if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void getVisitDialog() {
        VisitDialog dialog = new VisitDialog(this, visitCallBack);
        dialog.show();
    }

    VisitDialog.OnVisitCallBack visitCallBack = new VisitDialog.OnVisitCallBack() {
        @Override
        public void ItemClick(int i) {
            Intent intent = new Intent(VisitRecordActivity.this, VisitSubmitActivity.class);
            intent.putExtra("extra_status", i);
            intent.putExtra("data", mCurrentBean);
            startActivity(intent);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the EventBus registration from onVuCreated and detaches the callback from the
        // shared engine.
        EventBus.getDefault().unregister(this);
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
        super.onDestroy();
    }
}
