/*
 * Shows two kinds of attendance list, check-in records and check-out records, each in its own
 * paged list, with an optional status filter. requestList builds the query from listType, status
 * and the current list's page, then sends it with code 214, 213 or 212. callback is registered for
 * those codes and handles the replies. The view switches kind and status through setCount and
 * setStatus, and scrolling to the end calls refresh for the next check-out page. Check in and
 * check out open WorkCheckedActivity, and a successful result reloads the first page.
 */
package com.pelveza.WeCB.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.fennotix.framework.collection.SwitchableList;
import com.fennotix.framework.ui.listener.OnItemClickListener;
import com.fennotix.framework.ui.listener.Refreshable;
import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.activity.contract.CartActionView;
import com.pelveza.WeCB.activity.ui.CheckInView;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.bean.WorkCheckedRecord;
import com.pelveza.WeCB.util.ToolbarUtils;

import java.util.HashMap;

/**
 * 员工考勤：签到记录（214）和签退记录（213 刷新，212 下一页），按状态筛选；签到、签退打开 WorkCheckedActivity
 */
public class CheckInListActivity extends BasePresentActivity implements CartActionView, OnItemClickListener, Refreshable {

    static final int REQUEST_CHECK = 17;

    SwitchableList checkInList = new SwitchableList(1);
    SwitchableList checkOutList = new SwitchableList(1);
    final Object lock = new Object();
    boolean loading;
    /** 0 签到记录，1 签退记录 */
    int listType;
    /** 考勤状态，-1 全部 */
    int status = -1;
    RecyclerAdapter adapter;
    /**
     * Registered for codes 212 to 214 in initData and removed from the requester in onDestroy.
     */
    ResponseDispatcher callback = new CheckInListCallback(this);

    @Override
    public Class getPresenterClass() {
        return CheckInView.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_list;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The view reports its clicks to this screen.
        ((CheckInView) getPresenter()).setPresenter(this);
        getActionBarHelper().setHomeEnabled(false);
        ToolbarUtils.setToolbarTitle(getToolbar(), R.string.work_check);
    }

    @Override
    protected void initData() {
        // The codes are registered before requestList sends the first request below.
        callback.register(212);
        callback.register(213);
        callback.register(214);
        CheckInView view = (CheckInView) getPresenter();
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        view.setLoadMoreListener(this);
        // The adapter starts on the check-in list, which matches the initial listType of 0.
        adapter = new CheckInListAdapter(this, this, checkInList);
        adapter.setClickListener(this);
        view.setAdapter(adapter);
        requestList(true);
    }

    SwitchableList currentList() {
        // Any listType other than 0 selects the check-out list.
        return listType == 0 ? checkInList : checkOutList;
    }

    /**
     * 签到记录一次取完；签退记录分页，fromStart 为 false 时取下一页
     */
    void requestList(boolean fromStart) {
        SwitchableList list = currentList();
        // The page is moved before the query is built, so the page parameter is the one being
        // asked for.
        if (fromStart) {
            list.resetPage();
        } else {
            list.nextPage();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", String.valueOf(listType));
        // Status -1 means all, so no status parameter is sent.
        if (status != -1) {
            params.put("status", String.valueOf(status));
        }
        params.put("page", String.valueOf(list.getPage()));
        params.put("pageSize", String.valueOf(list.getPageSize()));
        // refresh checks this flag, so no next page is requested while it is true.
        loading = true;
        showLoading();
        // Check-in records always use 214. Check-out records use 213 from the first page and 212
        // for a later one; for example, listType 1 with fromStart false gives 212.
        int code = listType == 0 ? 214 : (fromStart ? 213 : 212);
        ApiRequester.getInstance().getAttendanceList(code, callback, params);
    }

    /**
     * 列表换成当前类型的记录
     */
    void refreshList() {
        adapter.swapItems(currentList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setCount(int count) {
        // The count from the view is used as the list type, 0 or 1. The adapter is switched to
        // that list before its first page is requested.
        listType = count;
        refreshList();
        requestList(true);
    }

    @Override
    public void setStatus(int status) {
        // Only a changed status reloads; picking the same status again sends nothing.
        if (this.status != status) {
            this.status = status;
            requestList(true);
        }
    }

    /** 签到 */
    @Override
    public void confirm() {
        openWorkCheck(true);
    }

    /** 签退 */
    @Override
    public void cancel() {
        openWorkCheck(false);
    }

    void openWorkCheck(boolean checkIn) {
        Intent intent = new Intent(this, WorkCheckedActivity.class);
        intent.putExtra(WorkCheckedActivity.EXTRA_TYPE, checkIn);
        startActivityForResult(intent, REQUEST_CHECK);
    }

    /** 滚动到底时加载下一页签退记录 */
    @Override
    public void refresh() {
        // Check-in records come in one request, so only check-out records load more, and never
        // past the last page.
        if (listType == 1 && !loading && !checkOutList.isLastPage()) {
            requestList(false);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is read from currentList, the list the adapter was last given.
        WorkCheckedRecord record = (WorkCheckedRecord) currentList().get(position);
        Intent intent = new Intent(this, CheckDetailActivity.class);
        intent.putExtra(CheckDetailActivity.EXTRA_DATA, record);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads the current kind from its first page only after a completed check.
        if (requestCode == REQUEST_CHECK && resultCode == RESULT_OK) {
            requestList(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        ApiRequester.getInstance().removeListener(callback);
        super.onDestroy();
    }
}
