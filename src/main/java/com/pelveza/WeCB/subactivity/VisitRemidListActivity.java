/*
 * Shows a member's reminders as a paged pull-to-refresh list backed by SimpleListPager, starting
 * at page 1. Request 65 appends the current page. Request 66 resets the page index and replaces
 * the whole list; it is triggered by the SUCCESS event that the edit screen posts after saving.
 * Scrolling to the last row advances the index and loads more, guarded by isLoading. A failure
 * rolls the index back. Tapping a row opens VisitRemidActivity in edit mode, the add button opens
 * it in create mode, and a confirmed long press deletes the reminder through request 71.
 */
package com.pelveza.WeCB.subactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fennotix.framework.listwrapper.SimpleListPager;
import com.fennotix.framework.ui.bottomlayout.BaseBottomLayout;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.PtrListPresenterActivity;
import com.pelveza.WeCB.adapter.MemberRemindListAdapter;
import com.pelveza.WeCB.bean.AlertMsgBean;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.vu.MemberRemindListVu;
import com.pelveza.WeCB.util.StringUtil;
import com.pelveza.WeCB.util.ToolBarUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

/**
 * 会员提醒及回访提醒列表
 *
 */
public class VisitRemidListActivity extends PtrListPresenterActivity<MemberRemindListVu>
        implements View.OnClickListener,
        PullToRefreshBase.OnLastItemVisibleListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * Holds the loaded reminders and the page index sent as "page"; also serves as the adapter's
     * data.
     */
    SimpleListPager<AlertMsgBean> SourceDateList;
    /**
     * Set only while a next-page request from onLastItemVisible is in flight; it blocks duplicate
     * page loads and tells onError whether to roll the index back.
     */
    boolean isLoading;
    MemberBean mCurrentBean;
    /**
     * The reminder targeted by the last tap or the pending delete; removeItem clears it once
     * removed.
     */
    AlertMsgBean mCurrentMsg;
    MemberRemindListAdapter adapter;


    @Override
    public void onVuCreated() {
        super.onVuCreated();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(), "会员提醒");
        getVuInstance().getBottomLayout().setLoadOverText("没有更多了");
        getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);

    }


    @Override
    protected void initData() {
        initList();
        initViews();
        if (getIntent().getExtras() != null) {
            mCurrentBean = (MemberBean) getIntent().getSerializableExtra("data");
        }
        EventBus.getDefault().register(this);
        // The three codes onHttpSuccess handles: 65 append a page, 66 reload from page 1, 71
        // delete.
        callBackImpl.addRequestCode(65);
        callBackImpl.addRequestCode(66);
        callBackImpl.addRequestCode(71);
        queryAlertMsg(65);
    }

    private void queryAlertMsg(Integer code) {
        // Without a member nothing is requested and the list stays empty.
        if (mCurrentBean != null) {
            // Only code 66 resets the index, so 65 requests whatever page the pager currently
            // points to.
            if (code == 66)
                SourceDateList.resetIndex();
            getVuInstance().refreshBottomView(BaseBottomLayout.State.Loading);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("userId", mCurrentBean.getId());
            map.put("shopId", String.valueOf(getAppUser().getShopId()));
            map.put("page", SourceDateList.getCurrentIndex() + "");
            map.put("pageSize", PAGE_COUNT + "");
            HttpDataEngine.getInstance().GetAlertMsgList(code, callBackImpl, map);
        }
    }

    void initList() {
        // The pager's index starts at 1, matching the server's first page.
        SourceDateList = new SimpleListPager<AlertMsgBean>(1);
    }

    private void initViews() {
        adapter = new MemberRemindListAdapter(this, SourceDateList, getVuInstance().getListView());
        adapter.setOnClickListener(this);
        setAdapter(adapter);
        getVuInstance().getListView().setDividerHeight(0);
        getVuInstance().setPullRefreshDisable(false);
        getVuInstance().getPtlListView().setOnLastItemVisibleListener(this);
        getVuInstance().setOnItemClickListener(this);
        getVuInstance().getListView().setOnItemLongClickListener(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_member_remind_list;
    }

    @Override
    public Class<MemberRemindListVu> getVuClass() {
        return MemberRemindListVu.class;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Subtracts one to turn the list position into an adapter index, assuming one row sits
        // above the data.
        mCurrentMsg = adapter.getItem(position - 1);
        Intent intent = new Intent(this, VisitRemidActivity.class);
        intent.putExtra("alertMsg", mCurrentMsg);
        intent.putExtra("data", mCurrentBean);
        // "extra" is VisitRemidActivity.EXTRA_BOOLEAN, so together with "alertMsg" this opens the
        // form in update mode.
        intent.putExtra("extra", true);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
        // Clearing the selection first means a cancelled dialog leaves nothing marked for removal;
        // only the delete button sets it.
        mCurrentMsg = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要删除该条提醒记录吗?")
                .setNegativeButton(R.string._cancel, null);
        builder.setPositiveButton(R.string._delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mCurrentMsg = adapter.getItem(position - 1);
                DeleteRemark(mCurrentMsg.getId() + "");
            }
        }).create().show();
        // Returning true consumes the long press, so the item click does not also open the edit
        // screen.
        return true;
    }

    void DeleteRemark(String id) {
        // A blank id sends nothing.
        if (!StringUtil.stringIsNull(id)) {
            showDialog();
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("id", id);
            HttpDataEngine.getInstance().DeleteAlertMsge(71, callBackImpl, map);
        }
    }


    private int removeItem() {
        int position = 0;
        if (mCurrentMsg == null) {
            return position;
        }
        // Looks the reminder up with indexOf; if it is not found, nothing is removed and 0 is
        // returned.
        position = SourceDateList.indexOf(mCurrentMsg);
        if (position != -1) {
            SourceDateList.remove(position);
            mCurrentMsg = null;
        } else {
            position = 0;
        }
        return position;
    }

    /**
     * 加载下一页
     */
    @Override
    public void onLastItemVisible() {
        // Loads the next page only when the last response was not marked final and no page load is
        // already running.
        if (!SourceDateList.isLastPageByTag() && !isLoading) {
            getVuInstance().refreshBottomView(BaseBottomLayout.State.Loading);
            // The index is advanced before the request; onError undoes this if the request fails.
            SourceDateList.indexUp();
            isLoading = true;
            queryAlertMsg(65);
        }
    }

    @Override
    public void onEventMainThread(Object object) {
        // The edit screen posts SUCCESS after a save or update, so the list reloads from page 1
        // and shows the change.
        if (SUCCESS.equals(object)) {
            queryAlertMsg(66);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.remind_add_btn: {
                // No "alertMsg" or "extra" is passed, so the form opens in create mode.
                Intent intent = new Intent(this, VisitRemidActivity.class);
                intent.putExtra("data", mCurrentBean);
                startActivity(intent);
                break;
            }
        }
    }


    BasePtlCallBack callBackImpl = new BasePtlCallBack() {

        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult, Integer requestCode, Object obj) {
            Pager pager;
            switch (requestCode) {
                /*获取会员提醒列表*/
                case 65:
                case 66:
                    isLoading = false;
                    pager = (Pager) taskResult.getResultValue();
                    if (pager != null) {
                        List<AlertMsgBean> newsBeans = pager.getList(AlertMsgBean.class);
                        if (newsBeans != null) {
                            // On a reload the old rows are cleared only once a new list has
                            // arrived, so a response with no list keeps the current rows.
                            if (requestCode == 66)
                                SourceDateList.clear();
                            SourceDateList.addAll(newsBeans);
                            // A short page marks the end; for example, if PAGE_COUNT were 10 and 7
                            // rows came back, no further page would be requested.
                            SourceDateList.setLastPageTag(newsBeans.isEmpty() || newsBeans.size() < PAGE_COUNT);
                            notifyDataSetChanged();
                        }
                        getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
                        // Loaded is set first and then replaced by Over when no more pages remain,
                        // so the footer reads "没有更多了".
                        if (SourceDateList.isLastPageByTag()) {
                            getVuInstance().refreshBottomView(BaseBottomLayout.State.Over);
                        }
                    }
                    break;
                /*删除提醒*/
                case 71:
                    dismissDialog();
                    // The row is removed locally rather than by reloading, using the reminder
                    // captured when delete was confirmed.
                    removeItem();
                    notifyDataSetChanged();
                    if (taskResult != null) {
                        showToast(taskResult.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int transID, Object errorInfo, Object obj, Object userContext) {
            super.onError(transID, errorInfo, obj, userContext);
            dismissDialog();
            // Undoes indexUp, so the next scroll to the end asks for the same page again; the
            // first load and reloads never set isLoading, so they never roll back.
            if (isLoading)
                SourceDateList.rollBackToPreIndex();
            isLoading = false;
            getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
        }

        @Override
        public void onHttpError(int transId, Integer requestCode, TaskResult taskResult, Object obj) {
            showToast(taskResult.getMessage());
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Stops EventBus delivery and detaches the callback from the engine singleton before the
        // activity goes away.
        EventBus.getDefault().unregister(this);
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
        super.onDestroy();
    }


}
