/*
 * Shows one member's remarks as a paged pull-to-refresh list. initData reads the member from the
 * "data" extra, starts the pager at page 1 and requests the first page under code 38. Reaching the
 * last row raises the page and requests again under 38, while any ShopUserRemark posted on the
 * EventBus resets the page and reloads under 67, which replaces the list instead of appending. A
 * long press asks for confirmation and then deletes that remark by id under code 42. The shared
 * callBackImpl handles all three codes, mCurrentRemark carries the chosen remark from the dialog
 * to the delete reply, and isLoading stops a second page request while one is pending.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fennotix.framework.listwrapper.SimpleListPager;
import com.fennotix.framework.ui.AdapterViewBase.ListView.CommonAdapter;
import com.fennotix.framework.ui.AdapterViewBase.ListView.IListViewHolder;
import com.fennotix.framework.ui.bottomlayout.BaseBottomLayout;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.PtrListPresenterActivity;
import com.pelveza.WeCB.adapter.holder.abs.ListViewItemImpl;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.bean.ShopUserRemark;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.vu.MemberRemarkListVu;
import com.pelveza.WeCB.util.StringUtil;
import com.pelveza.WeCB.util.ToolBarUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class MemberRemarkListActivity extends
        PtrListPresenterActivity<MemberRemarkListVu> implements
        View.OnClickListener, PullToRefreshBase.OnLastItemVisibleListener,AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener {

    /**
     * Backing list for the adapter and the page counter for requests; the adapter is built on this
     * same list, so changes show after notifyDataSetChanged.
     */
    SimpleListPager<ShopUserRemark> remarks;
    MyAdapter adapter;

    /**
     * Stays null when the intent has no extras, and then QueryRemarkList sends nothing.
     */
    MemberBean mCurrentBean;
    /**
     * Set when a list request is sent and cleared by its success or error reply; onLastItemVisible
     * checks it to skip overlapping page loads.
     */
    boolean isLoading;

    @Override
    public void onVuCreated() {
        super.onVuCreated();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(), "会员备注");
        getVuInstance().getBottomLayout().setLoadOverText("没有更多了");
    }

    @Override
    protected void initData() {
        // Registers this screen's request codes with the shared callback: 38 loads a page, 42
        // deletes, 67 refreshes the whole list.
        callBackImpl.addRequestCode(38);
        callBackImpl.addRequestCode(42);
        callBackImpl.addRequestCode(67);
        EventBus.getDefault().register(this);
        if (getIntent().getExtras() != null) {
            mCurrentBean = (MemberBean) getIntent().getSerializableExtra("data");
        }
        // Page numbering starts at 1, so the first request asks for page 1.
        remarks = new SimpleListPager<ShopUserRemark>(1);
        initAdapter();
        QueryRemarkList(38);
    }

    private void initAdapter() {
        adapter = new MyAdapter(this, remarks, getVuInstance().getListView());
        setAdapter(adapter);
        getVuInstance().getListView().setDividerHeight(0);
        getVuInstance().getPtlListView().setOnLastItemVisibleListener(this);
        getVuInstance().setPullRefreshDisable(false);
        getVuInstance().setOnItemClickListener(this);
        getVuInstance().getListView().setOnItemLongClickListener(this);
        isLoading = false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is shifted down by one before indexing the adapter, so position 1 maps
        // to item 0.
        mCurrentRemark = adapter.getItem(position - 1);
        Intent intent = new Intent(MemberRemarkListActivity.this, MemberRemarkActivity.class);
        intent.putExtra("remark", adapter.getItem(position - 1));
        startActivity(intent);
    }

    ShopUserRemark mCurrentRemark;

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // Cleared first so that a cancelled dialog leaves no remark marked for removal.
        mCurrentRemark = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要删除该条备注吗?").setNegativeButton(R.string._cancel,
                null);
        builder.setPositiveButton(R.string._delete,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The remark is chosen only when deletion is confirmed, and is kept in
                        // mCurrentRemark so the code-42 reply can take it out of the list.
                        mCurrentRemark = adapter.getItem(position - 1);
                        DeleteRemark(mCurrentRemark.getId() + "");
                    }
                }).create().show();
        return true;
    }

    /**
     * Sends the delete under code 42 with the id as its only parameter; an id that StringUtil
     * reports as null sends nothing and shows no dialog.
     */
    void DeleteRemark(String id){
        if (!StringUtil.stringIsNull(id)) {
            showDialog();
            HashMap<String, String> map = new HashMap<>();
            map.put("id", id);
            HttpDataEngine.getInstance().DeleteUserRemark(42, callBackImpl, map);
        }
    }

    /**
     * Code 67 first resets the pager index so a refresh starts again from the first page, while
     * code 38 uses whatever index onLastItemVisible has already set.
     */
    private void QueryRemarkList(Integer code) {
        if (mCurrentBean != null) {
            if (code == 67) {
                remarks.resetIndex();
            }
            getVuInstance().refreshBottomView(BaseBottomLayout.State.Loading);
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", mCurrentBean.getId() + "");
            map.put("page", remarks.getCurrentIndex() + "");
            map.put("pageSize", PAGE_COUNT + "");
            HttpDataEngine.getInstance().QueryRemarkList(code, callBackImpl, map);
            isLoading = true;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_member_remark_detail;
    }

    @Override
    public void onEventMainThread(Object object) {
        // Any ShopUserRemark event triggers a full refresh; every other event object is ignored.
        if(object != null && object instanceof ShopUserRemark){
            QueryRemarkList(67);
        }
    }

    class MyAdapter extends CommonAdapter<ShopUserRemark> {

        public MyAdapter(Context mContext, List<ShopUserRemark> mList, AdapterView mAdapterView) {
            super(mContext, mList, mAdapterView);
        }

        @Override
        public IListViewHolder getViewItemInstanceByViewType(Context context, int viewType) {
            return new RemarkViewHolder(context);
        }
    }

    class RemarkViewHolder extends ListViewItemImpl<ShopUserRemark> {

        protected TextView item_remark_type, item_remark_content;

        public RemarkViewHolder(Context mContext) {
            super(mContext);
        }

        @Override
        public void bindView(View root, int viewType) {
            item_remark_type = findTextView(R.id.item_remark_type);
            item_remark_content = findTextView(R.id.item_remark_content);
        }

        @Override
        public void bindData(int pos, ShopUserRemark mItem, int viewType) {
            item_remark_type.setText(mItem.getTypeName());
            item_remark_content.setText(mItem.getRemark());
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_member_remark_list;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.remark_add_btn:
                Intent intent = new Intent(this, MemberRemarkActivity.class);
                intent.putExtra("data", mCurrentBean);
                startActivity(intent);
                break;
        }
    }

    /**
     * Removes mCurrentRemark from the list, clears it, and returns its former index; when no
     * remark is set or it is not in the list, nothing changes and 0 is returned. Example: a remark
     * at index 3 is removed and 3 is returned.
     */
    int removeItem() {
        int index = 0;
        if (mCurrentRemark == null)
            return index;
        if ((index = remarks.indexOf(mCurrentRemark)) != -1) {
            remarks.remove(index);
            mCurrentRemark = null;
        } else {
            index = 0;
        }
        return index;
    }

    @Override
    public Class<MemberRemarkListVu> getVuClass() {
        return MemberRemarkListVu.class;
    }

    @Override
    public void onLastItemVisible() {
        // The next page loads only when the last reply did not mark the end and no request is
        // pending; indexUp runs before the request because QueryRemarkList reads the index, and
        // onError rolls it back.
        if (!remarks.isLastPageByTag() && !isLoading) {
            remarks.indexUp();
            QueryRemarkList(38);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    BasePtlCallBack callBackImpl = new BasePtlCallBack() {
        @Override
        public void onHttpSuccess(int transId, TaskResult result,
                                  Integer requestCode, Object rawResponseObject) {
            switch (requestCode.intValue()) {
                case 38:// 列表
                case 67:// 刷新
                    isLoading = false;
                    List<ShopUserRemark> data = (List<ShopUserRemark>) result.getResultValue();
                    if (data != null) {
                        // A refresh (67) replaces the list, while a page load (38) appends to it.
                        if (requestCode == 67)
                            remarks.clear();
                        remarks.addAll(data);
                        // A short page ends paging: with a page size of 10, a reply of 7 items
                        // sets the tag and the footer shows Over, while a reply of exactly 10
                        // leaves more pages to load.
                        remarks.setLastPageTag(data.isEmpty()
                                || data.size() < PAGE_COUNT ? true : false);
                        notifyDataSetChanged();
                    }
                    // The footer goes to Loaded first and then to Over if the end was reached;
                    // this runs even when the data is null.
                    getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
                    if (remarks.isLastPageByTag())
                        getVuInstance().refreshBottomView(BaseBottomLayout.State.Over);
                    break;
                case 42://删除
                    // The list is redrawn whether or not the remark was found, since removeItem
                    // leaves the list unchanged when it was not.
                    dismissDialog();
                    removeItem();
                    notifyDataSetChanged();
                    if (result != null) {
                        showToast(result.getMessage());
                    }
                    break;
            }
        }

        // 失败的回调
        @Override
        public void onError(int transId, Object result, Object requestCode, Object rawResponseObject) {
            // Every failure clears isLoading; a failed delete only closes the progress dialog,
            // while a failed list request undoes the page step so the same page is asked for next
            // time.
            isLoading = false;
            if (Integer.valueOf(42) == requestCode) {
                dismissDialog();
            } else {
                remarks.rollBackToPreIndex();
                getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
            }
            super.onError(transId, result, requestCode, rawResponseObject);
        }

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
        EventBus.getDefault().unregister(this);
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
        super.onDestroy();
    }
}
