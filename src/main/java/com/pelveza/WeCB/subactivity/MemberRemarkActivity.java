/*
 * Lets the user pick a remark type from a list loaded from the server and enter remark text. With
 * this input it either creates a remark for the member (request 40) or updates the existing remark
 * passed in as "remark" (request 41). Types are requested with code 39 on start and on pull-down.
 * Each reply replaces the list and, when editing, preselects the type whose name matches the
 * existing remark. The choice is kept both in mSelectedType and in the adapter's selectedPosition,
 * which drives the row highlight. A saved remark returned by the server is posted on the EventBus
 * and the screen closes.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fennotix.framework.listwrapper.SimpleListPager;
import com.fennotix.framework.ui.AdapterViewBase.ListView.CommonAdapter;
import com.fennotix.framework.ui.AdapterViewBase.ListView.IListViewHolder;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.PtrListPresenterActivity;
import com.pelveza.WeCB.adapter.holder.abs.ListViewItemImpl;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.bean.ShopUserRemark;
import com.pelveza.WeCB.bean.UserRemarkType;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.vu.MemberRemarkVu;
import com.pelveza.WeCB.util.StringUtil;
import com.pelveza.WeCB.util.ToolBarUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class MemberRemarkActivity  extends PtrListPresenterActivity<MemberRemarkVu> implements  View.OnClickListener, PullToRefreshBase.OnRefreshListener2,AdapterView.OnItemClickListener {
    MyAdapter adapter;
    /**
     * Set by tapping a row or by setSelectPosition. While it is null, the save button only shows a
     * toast.
     */
    UserRemarkType mSelectedType;

    SimpleListPager<UserRemarkType> remarkTypes;

    MemberBean mCurrentBean;
    /**
     * Null means create mode and non-null means edit mode; onClick chooses between AddRemark and
     * SaveRemark on this field.
     */
    ShopUserRemark shopUserRemark;
    boolean isLoading;

    @Override
    public void onVuCreated() {
        super.onVuCreated();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);//取消默认显示的标题
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_white_cancel);
        ToolBarUtil.addToolbarTitle(getToolBar(), "备注信息");
    }

    @Override
    protected void initData() {
        // All three request codes are registered before any request is sent, so that their replies
        // reach callBackImpl.
        callBackImpl.addRequestCode(39);
        callBackImpl.addRequestCode(40);
        callBackImpl.addRequestCode(41);

        if(getIntent().getExtras() != null){
            mCurrentBean = (MemberBean)getIntent().getSerializableExtra("data");
            shopUserRemark = (ShopUserRemark)getIntent().getSerializableExtra("remark");
        }
        // Receives the remark before the type list loads; in create mode the value is null.
        getVuInstance().setData(shopUserRemark);
        // Must exist before initAdapter, because the adapter wraps this list.
        remarkTypes = new SimpleListPager<>(1);
        initAdapter();
        QueryRemarkType();
    }
    private void initAdapter(){
        adapter = new MyAdapter(this,remarkTypes,getVuInstance().getListView());
        setAdapter(adapter);
        getVuInstance().getPtlListView().setOnRefreshListener(this);
        // Only pull-down is enabled. Nothing in this class advances the page index, so every type
        // query asks for page 1.
        getVuInstance().getPtlListView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        getVuInstance().setOnItemClickListener(this);
        isLoading = false;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts one from the clicked position, so position 1 selects list item 0. The same
        // index goes to the adapter so that the row highlight matches.
        mSelectedType = adapter.getItem(position-1);
        adapter.updatePosition(position-1);
        adapter.notifyDataSetChanged();
    }

    private void QueryRemarkType(){
        // Shows the refresh spinner, which ends in onHttpSuccess or onError for code 39.
        getVuInstance().postRefreshing();
        HashMap<String, String> map = new HashMap<>();
        map.put("page", ""+remarkTypes.getCurrentIndex());
        map.put("pageSize", ""+PAGE_COUNT);
        HttpDataEngine.getInstance().QueryRemarkType(39, callBackImpl,map);
        isLoading = true;

    }
    /**
     * Does nothing, without a message, when there is no member or when the text or type id is
     * blank.
     */
    private void AddRemark(String remark,String remarkTypeId){
        if (mCurrentBean!=null && !StringUtil.stringIsNull(remark) && !StringUtil.stringIsNull(remarkTypeId)){
            showDialog();
            HashMap<String, String> map = new HashMap<>();
            map.put("userId",mCurrentBean.getId());
            map.put("remark",remark);
            map.put("remarkType",remarkTypeId);
            HttpDataEngine.getInstance().AddUserRemark(40, callBackImpl,map);
        }
    }
    /**
     * Takes the remark id and user id from the existing remark, so it is only reached in edit
     * mode, where shopUserRemark is non-null.
     */
    private void SaveRemark(String remark,String remarkTypeId){
        if (!StringUtil.stringIsNull(remark) && !StringUtil.stringIsNull(remarkTypeId)){
            showDialog();
            HashMap<String, String> map = new HashMap<>();
            map.put("id",""+shopUserRemark.getId());
            map.put("userId",""+shopUserRemark.getUserId());
            map.put("remark",remark);
            map.put("remarkType",remarkTypeId);
            HttpDataEngine.getInstance().UpdateUserRemark(41, callBackImpl,map);
        }
    }
    @Override
    public int getContentViewId() {
        return R.layout.activity_member_remark;
    }

    @Override
    public Class<MemberRemarkVu> getVuClass() {
        return MemberRemarkVu.class;
    }

    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.save_btn:
              // Create mode checks that the text is not empty and that a type is chosen. Edit mode
              // checks only the type and leaves blank text to SaveRemark, which then sends
              // nothing.
              if (shopUserRemark ==  null){
                  if (StringUtil.stringIsNull(getVuInstance().getEt_remark())){
                      showToast("备注不能为空");
                      break;
                  }
                  if (mSelectedType == null){
                      showToast("请选择备注类型");
                      break;
                  }
                  AddRemark(getVuInstance().getEt_remark().getText().toString(), ""+mSelectedType.getId());
              } else {
                  if (mSelectedType == null){
                      showToast("请选择备注类型");
                      break;
                  }
                  SaveRemark(getVuInstance().getEt_remark().getText().toString(), ""+mSelectedType.getId());
              }

               break;
           default:
               break;
       }
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Re-requests the types, and the reply replaces the whole list.
        QueryRemarkType();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    /**
     * Runs only when editing and when no row is selected yet, so a later refresh keeps the user's
     * own choice. It matches by type name and the first match wins. Example: if the remark's type
     * name equals the name at index 2, row 2 is highlighted; if no name matches, nothing is
     * selected.
     */
    void setSelectPosition(){

        if (shopUserRemark != null && adapter.getPosition() == -1){
            for (int i = 0; i < remarkTypes.size(); i++) {
                if (remarkTypes.get(i).getTypeName().equals(shopUserRemark.getTypeName())){
                    mSelectedType = remarkTypes.get(i);
                    adapter.updatePosition(i);
                    break;
                }
            }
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
        // Unregisters the callback so that late replies do not reach a destroyed screen.
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
        super.onDestroy();
    }

    BasePtlCallBack callBackImpl = new BasePtlCallBack() {

        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult,
                                  Integer code, Object item) {
            switch (code) {
                case 39:
                    List<UserRemarkType> data = (List<UserRemarkType>) taskResult.getResultValue();
                    if (data != null) {
                        // The list is cleared before the new types are added, so a refresh
                        // replaces the list instead of appending to it. setSelectPosition runs
                        // before notifyDataSetChanged so that the preselection is drawn in the
                        // same pass.
                        remarkTypes.clear();
                        remarkTypes.addAll(data);
                        getVuInstance().completeRefreshDelay(300);
                        setSelectPosition();
                        notifyDataSetChanged();
                    }
                    break;
                case 40:
                // Create and update replies are handled the same way. Nothing happens unless the
                // server returns a ShopUserRemark.
                case 41:// 保存备注
                    dismissDialog();
                    ShopUserRemark shopUserRemark = (ShopUserRemark) taskResult.getResultValue();
                    if (shopUserRemark != null) {
                        // Posting the saved remark lets other EventBus subscribers update
                        // themselves before this screen closes.
                        EventBus.getDefault().post(shopUserRemark);
                        showToast(taskResult.getMessage());
                        finish();
                    }
                    break;
            }
        }

        @Override
        public void onError(int transID, Object error, Object userContext, Object item) {
            // Ends the refresh animation if the type query failed, and closes the progress dialog
            // if a save failed.
            if (Integer.valueOf(39) == userContext) {
                getVuInstance().completeRefreshDelay(300);
            }else if (Integer.valueOf(40) == userContext || Integer.valueOf(41) == userContext){
                dismissDialog();
            }
            super.onError(transID, error, userContext, item);
        }

        @Override
        public void onHttpError(int transId, Integer code, TaskResult result,
                                Object item) {
            // Shows the message that the server returned with the failed reply.
            showToast(result.getMessage());

        }
    };


    class MyAdapter extends CommonAdapter<UserRemarkType> {

        public MyAdapter(Context mContext, List<UserRemarkType> mList,
                         AdapterView mAdapterView) {
            super(mContext, mList, mAdapterView);
        }

        @Override
        public IListViewHolder getViewItemInstanceByViewType(Context context,
                                                             int mViewType) {
            return new RemarkViewHolder(context);
        }

        /**
         * -1 means no row is selected. Otherwise it holds the list index set by onItemClick or
         * setSelectPosition.
         */
        int selectedPosition = -1;

        public void   updatePosition(int select){
            this.selectedPosition = select;
        }
        public int  getPosition(){
            return this.selectedPosition;
        }
        class RemarkViewHolder extends ListViewItemImpl<UserRemarkType> {
            protected TextView remark_type_name;
            protected ImageView img_selected;

            public RemarkViewHolder(Context mContext) {
                super(mContext);
            }

            @Override
            public void bindView(View convertView, int mViewType) {
                remark_type_name = findTextView(R.id.remark_type_name);
                img_selected = findImageView(R.id.img_selected);
            }

            @Override
            public void bindData(int position, UserRemarkType mItem, int mViewType) {
                remark_type_name.setText(mItem.getTypeName());
                // Example: with selectedPosition 2, the third row gets main_red text and a visible
                // check image. The else branch resets every other row, so a reused row view does
                // not keep an old highlight.
                if (selectedPosition != -1 && position == selectedPosition){
                    remark_type_name.setTextColor(getContext().getResources().getColor(R.color.main_red));
                    img_selected.setVisibility(View.VISIBLE);
                }else {
                    remark_type_name.setTextColor(getContext().getResources().getColor(R.color.black_50));
                    img_selected.setVisibility(View.GONE);
                }

            }

            @Override
            public int getLayoutId() {
                return R.layout.item_remar_type;
            }
        }
    }


}
