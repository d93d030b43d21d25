/*
 * Lists today's pending member reminders for the current user's shop in a paged pull-to-refresh
 * list. Each row can open the member's detail, start an SMS, or open the dialer. initData creates
 * the pager at page 1, wires the adapter, registers code 47 and requests the first page. Reaching
 * the last row raises the page and requests again, and isLoading blocks overlapping requests. Each
 * request covers the current day, from 00:00:00.000 to 23:59:59 local time, and the shared
 * callBackImpl appends each page, sets the end-of-list tag, and rolls the page index back when a
 * request fails.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fennotix.framework.listwrapper.SimpleListPager;
import com.fennotix.framework.ui.bottomlayout.BaseBottomLayout;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.PtrListPresenterActivity;
import com.pelveza.WeCB.adapter.MemberWaitVisitAdapter;
import com.pelveza.WeCB.bean.AlertMsgBean;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.vu.ActivityDefaultPtrVu;
import com.pelveza.WeCB.util.TimerUtils;
import com.pelveza.WeCB.util.ToolBarUtil;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class MemberWaitVisitActivity extends PtrListPresenterActivity<ActivityDefaultPtrVu> implements View.OnClickListener, PullToRefreshBase.OnLastItemVisibleListener,AdapterView.OnItemClickListener {
    public static final int MENU_CANCEL = 1;
    public static final int MENU_SELECT = 2;

    /**
     * Backing list handed to the adapter, and the page counter whose index queryMemberMsg sends.
     */
    SimpleListPager<AlertMsgBean> SourceDateList;
    private MemberWaitVisitAdapter adapter;
    boolean isLoading;

    @Override
    public void onVuCreated() {
        super.onVuCreated();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(), "待回访");
        getVuInstance().getBottomLayout().setLoadOverText("没有更多了");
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initData() {
        initList();
        initViews();
        EventBus.getDefault().register(this);
        callBackImpl.addRequestCode(47);
        queryMemberMsg();
    }

    /**
     * Sends the page held by SourceDateList, the shop id of the logged-in user and today's time
     * range under code 47; the footer shows Loading and isLoading stays set until a reply arrives.
     */
    private void queryMemberMsg() {
        getVuInstance().refreshBottomView(BaseBottomLayout.State.Loading);
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("shopId", String.valueOf(getAppUser().getShopId()));
        maps.put("page", SourceDateList.getCurrentIndex() + "");
        maps.put("pageSize", PAGE_COUNT + "");
        maps.put("createTimeBeginPO",getStartTime());
        maps.put("createTimeEndPO",getEndTime());
        HttpDataEngine.getInstance().GetAlertMsgList(47, callBackImpl, maps);
        isLoading = true;
    }

    private void initList() {
        SourceDateList = new SimpleListPager<AlertMsgBean>(1);
    }

    @Override
    public void onEventMainThread(Object event) {

    }

    private void initViews() {
        // The adapter receives this activity as its click listener, so the message and phone
        // buttons of each row land in onClick.
        adapter = new MemberWaitVisitAdapter(this, SourceDateList, getVuInstance().getListView());
        adapter.setOnClickListener(this);
        setAdapter(adapter);
        getVuInstance().getListView().setDividerHeight(0);
        getVuInstance().setPullRefreshDisable(false);
        getVuInstance().getPtlListView().setOnLastItemVisibleListener(this);
        getVuInstance().setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(MemberWaitVisitActivity.this, MemberDetailActivity.class);
        // The list position is shifted down by one before indexing the adapter, so position 1
        // opens item 0.
        intent.putExtra("alertMsg", adapter.getItem(position -1));
        startActivity(intent);
    }


    @Override
    public void onLastItemVisible() {
        // The next page is requested only when the previous reply was full-size and nothing is
        // pending; the index is raised first because queryMemberMsg reads it.
        if (!SourceDateList.isLastPageByTag() && !isLoading) {
            getVuInstance().refreshBottomView(BaseBottomLayout.State.Loading);
            SourceDateList.indexUp();
            queryMemberMsg();
        }
    }


    @Override
    public void onClick(View v) {
        // The adapter sets the row's reminder as the tag of each button.
        AlertMsgBean alertMsg = (AlertMsgBean) v.getTag();
        Intent intent;
        switch (v.getId()) {
            case R.id.img_visit_message:
                // Opens a messaging app addressed to the row's phone number; the ACTION_DIAL case
                // below only fills in the dialer and does not place the call.
                intent = new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("smsto:" + alertMsg.getUserPhone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.img_visit_phone:
                intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + alertMsg.getUserPhone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    /**
     * Today at 00:00:00.000 in the device's default time zone, formatted with TimerUtils.sdf_full
     * and sent as createTimeBeginPO.
     */
    private String getStartTime(){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0);
        return TimerUtils.formatTime(calendar.getTimeInMillis()+"", TimerUtils.sdf_full);
    }

    /**
     * Today at 23:59:59 in the default time zone, sent as createTimeEndPO, so together with
     * getStartTime the query spans the current day.
     */
    private String getEndTime(){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY,23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND,59);
        return TimerUtils.formatTime(calendar.getTimeInMillis()+"", TimerUtils.sdf_full);
    }

    BasePtlCallBack callBackImpl = new BasePtlCallBack() {
        @Override
        public void onHttpSuccess(int transId, TaskResult result,
                                  Integer requestCode, Object rawResponseObject) {
            switch (requestCode.intValue()) {
                case 47:
                    isLoading = false;
                    // The reply is a Pager whose list is read back as AlertMsgBean items.
                    Pager data = (Pager) result.getResultValue();
                    if (data != null) {
                        List<AlertMsgBean> newsBeans = data.getList(AlertMsgBean.class);
                        if (newsBeans != null) {
                            SourceDateList.addAll(newsBeans);
                            // A short page ends paging: with a page size of 20, a reply of 20
                            // items still allows another load, while a reply of 5 or 0 sets the
                            // tag and the footer shows Over.
                            SourceDateList.setLastPageTag(newsBeans.isEmpty()
                                || newsBeans.size() < PAGE_COUNT ? true : false);
                            notifyDataSetChanged();
                        }
                        // The footer changes only when a Pager came back; a null Pager leaves it
                        // showing Loading.
                        getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
                        if (SourceDateList.isLastPageByTag())
                            getVuInstance().refreshBottomView(BaseBottomLayout.State.Over);
                    }
                    break;
            }
        }

        // 失败的回调
        @Override
        public void onError(int transId, Object result, Object requestCode, Object rawResponseObject) {
            // A failure clears isLoading and resets the footer, then undoes the page step from
            // onLastItemVisible so the same page is retried on the next scroll.
            isLoading = false;
            getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
            super.onError(transId, result, requestCode, rawResponseObject);
            SourceDateList.rollBackToPreIndex();
        }

        // 失败的回调
        @Override
        public void onHttpError(int transId, Integer statusCode,
                                TaskResult result, Object rawResponseObject) {
            showToast(result.getMessage());
        }
    };

    @Override
    protected void onDestroy() {
        // Unregisters from the event bus and the shared HTTP engine so that later events and
        // replies no longer reach this activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
    }
}
