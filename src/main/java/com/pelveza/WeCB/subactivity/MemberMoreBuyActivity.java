/*
 * Shows a member's purchase orders as a list that loads one page at a time from the server when
 * the last row comes into view. initData reads the MemberBean from the intent, builds the pager
 * and adapter, registers request code 43 and sends the first request. The shared callBackImpl
 * appends each returned page and marks whether more pages exist. isLoading links onLastItemVisible
 * and the callback so that only one page request is in flight at a time. Tapping an order's
 * clickable view opens MemberAllProductActivity with that order.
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
import com.pelveza.WeCB.adapter.MemberMorebuyAdapter;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.bean.UserOrder;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.vu.MemberMoreBuyVu;
import com.pelveza.WeCB.util.ToolBarUtil;

import java.util.HashMap;
import java.util.List;

public class MemberMoreBuyActivity extends PtrListPresenterActivity<MemberMoreBuyVu> implements  View.OnClickListener, PullToRefreshBase.OnRefreshListener2,
        PullToRefreshBase.OnLastItemVisibleListener  {
    private MemberMorebuyAdapter adapter;

    /**
     * Set only when the intent carries extras; if it stays null, QueryUserConsume sends nothing
     * and the list stays empty.
     */
    MemberBean mCurrentBean;


    /**
     * Set true when a page request is sent and cleared when request 43 succeeds or fails; while
     * true, onLastItemVisible asks for no further page.
     */
    boolean isLoading;
    /**
     * Serves both as the adapter's row list and as the page counter that QueryUserConsume sends to
     * the server.
     */
    SimpleListPager<UserOrder> SourceDateList;

    @Override
    public void onVuCreated() {
        super.onVuCreated();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);//取消默认显示的标题
        ToolBarUtil.addToolbarTitle(getToolBar(), "更多购买详情");
        // This text shows once the bottom layout is switched to the Over state after the last
        // page.
        getVuInstance().getBottomLayout().setLoadOverText("没有更多了");

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_member_more;
    }

    @Override
    public Class getVuClass() {
        return MemberMoreBuyVu.class;
    }

    /**
     * initList must run before initViews, because the adapter is built on SourceDateList. Code 43
     * is registered before the first query so that its response reaches callBackImpl.
     */
    @Override
    public void initData() {
        initList();
        initViews();
        callBackImpl.addRequestCode(43);
        QueryUserConsume();
    }

    /**
     * The page number comes from the pager's current index, so the first call asks for page 1 with
     * PAGE_COUNT rows per page.
     */
    private void QueryUserConsume(){
        if(mCurrentBean != null){
            getVuInstance().refreshBottomView(BaseBottomLayout.State.Loading);
            HashMap<String, String> map = new HashMap<>();
            map.put("id",mCurrentBean.getId());
            map.put("page", "" + SourceDateList.getCurrentIndex());
            map.put("pageSize", "" + PAGE_COUNT);
            HttpDataEngine.getInstance().QueryUserConsumes(43, callBackImpl,map);
            isLoading = true;
        }

    }
    private void initList(){
        if (getIntent().getExtras() != null){

            mCurrentBean = (MemberBean) getIntent().getSerializableExtra(
                    "data");
        }
        // Starts the index at 1, so the first request sends page "1".
        SourceDateList = new SimpleListPager<>(1);
    }

    private void initViews(){
        adapter = new MemberMorebuyAdapter(this,SourceDateList,getVuInstance().getListView());
        setAdapter(adapter);
        getVuInstance().getListView().setDivider(null);
        getVuInstance().setPullRefreshDisable(false);
        // Further pages are loaded when the last row becomes visible, not by pulling up.
        getVuInstance().getPtlListView().setOnLastItemVisibleListener(this);

        getVuInstance().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();

            }
        });
        // Relies on the clicked view's tag holding the UserOrder of its row.
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserOrder order = (UserOrder)v.getTag();
                Intent intent = new Intent(MemberMoreBuyActivity.this, MemberAllProductActivity.class);
                intent.putExtra("data", order);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down reloads nothing and only ends the refresh animation after 1000 ms.
        getVuInstance().completeRefreshDelay(1000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }
    @Override
    public void onLastItemVisible() {
        // Example: page 1 returned a full PAGE_COUNT rows, so the last-page tag is false;
        // scrolling to the end raises the index to 2 and requests page 2.
        if(!SourceDateList.isLastPageByTag() && !isLoading){
            SourceDateList.indexUp();
            QueryUserConsume();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            default:
                break;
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
        // Unregisters the callback so that replies arriving after the screen is gone do not touch
        // its views.
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
        super.onDestroy();
    }

    BasePtlCallBack callBackImpl = new BasePtlCallBack() {

        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult,
                                  Integer code, Object item) {
            // Only request code 43 is handled here; other codes fall through.
            switch (code){
                case 43:
                    List<UserOrder> data = (List<UserOrder>) taskResult.getResultValue();
                    if (data != null) {
                        SourceDateList.addAll(data);
                        notifyDataSetChanged();
                        // A short page ends paging. With a page size of 10, a reply of 7 rows sets
                        // the tag, and so does an empty reply.
                        SourceDateList.setLastPageTag(data.isEmpty()
                                || data.size() < PAGE_COUNT);
                        getVuInstance().completeRefreshDelay(300);
                    }
                    // Loaded is set first and then replaced by Over when the last page has
                    // arrived. A null result leaves the list and the tag unchanged.
                    getVuInstance().refreshBottomView(
                            BaseBottomLayout.State.Loaded);
                    if (SourceDateList.isLastPageByTag()) {
                        getVuInstance().refreshBottomView(
                                BaseBottomLayout.State.Over);
                    }
                    isLoading = false;
                    break;
            }
        }
        @Override
        public void onError(int transID, Object error, Object userContext, Object item) {
            if (Integer.valueOf(43) == userContext) {
                // Undoes the indexUp() from onLastItemVisible so that the failed page is asked for
                // again.
                SourceDateList.rollBackToPreIndex();
                getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
                isLoading = false;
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

}
