/*
 * Shows a paged list of remind contents in a window sized to part of the screen, and when one is
 * tapped it posts that item on the EventBus and closes. If the application already holds remind
 * contents, the list is filled from them and no request is sent. Otherwise pages are fetched
 * through HttpDataEngine with request code 50, and the first page that arrives is stored back on
 * the application. Scrolling to the last item asks for the next page. The isLoading flag is set
 * when a request is sent and cleared in the callback, so only one page request runs at a time.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Context;
import android.util.DisplayMetrics;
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
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.bean.RemindContent;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.vu.VisitSelectTypeVu;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class VisitContenTypeActivity extends PtrListPresenterActivity<VisitSelectTypeVu>
        implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2, PullToRefreshBase.OnLastItemVisibleListener {
    SimpleListPager<RemindContent> SourceDateList;
    boolean isLoading;
    MySelectedTypeAdapter adapter;

    @Override
    public void onVuCreated() {
        super.onVuCreated();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Integer math sizes the window: on a 1080x1920 display, 1080*10/11 gives 981 pixels wide
        // and 1920*2/3 gives 1280 pixels tall.
        getWindow().setLayout(dm.widthPixels * 10 / 11, dm.heightPixels * 2 / 3);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_visit_select_type;
    }

    @Override
    public Class getVuClass() {
        return VisitSelectTypeVu.class;
    }

    @Override
    public void initData() {
        // Code 50 is the code queryRemindContents sends and onHttpSuccess switches on; it is
        // registered before initList, which may send the first request right away.
        callBackImpl.addRequestCode(50);
        initList();
        // Must run after initList, because the adapter wraps SourceDateList, which initList
        // creates.
        initViews();
    }

    /**
     * Sends the pager's current index as the page and PAGE_COUNT as the page size; the bottom view
     * shows Loading until the callback resets it.
     */
    private void queryRemindContents() {
        getVuInstance().refreshBottomView(BaseBottomLayout.State.Loading);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("page", "" + SourceDateList.getCurrentIndex());
        map.put("pageSize", "" + PAGE_COUNT);
        HttpDataEngine.getInstance().GetRemindContents(50, callBackImpl, map);
        // Blocks onLastItemVisible from sending another page request until onHttpSuccess or
        // onError clears the flag.
        isLoading = true;
    }

    private void initList() {
        // A null or empty cache goes to the network; the pager starts at page 1.
        if (getApp().getmRemindContents() == null || getApp().getmRemindContents().size() == 0) {
            SourceDateList = new SimpleListPager<>(1);
            queryRemindContents();
        } else {
            int ContentSizes = getApp().getmRemindContents().size();
            int i = 0;
            // Ceiling division gives the number of pages the cache fills: 25 items with PAGE_COUNT
            // 10 gives 25/10 + 1 = 3, and 20 items gives exactly 2.
            if (ContentSizes % PAGE_COUNT == 0) {
                i = ContentSizes / PAGE_COUNT;
            } else {
                i = ContentSizes / PAGE_COUNT + 1;
            }

            SourceDateList = new SimpleListPager<>(i);
            SourceDateList.addAll(getApp().getmRemindContents());
            getVuInstance().refreshBottomView(BaseBottomLayout.State.Over);
        }
    }

    private void initViews() {
        adapter = new MySelectedTypeAdapter(this, SourceDateList, getVuInstance().getListView());
        setAdapter(adapter);
        getVuInstance().getListView().setDivider(null);
        getVuInstance().setPullRefreshDisable(false);
        getVuInstance().getPtlListView().setOnRefreshListener(this);
        getVuInstance().getPtlListView().setOnLastItemVisibleListener(this);
        getVuInstance().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row position is shifted for the header before the item is looked up;
                // the item is posted as the event, and the window then closes.
                EventBus.getDefault().post(adapter.getItem(getPositionState(position)));
                finish();
            }
        });
    }

    // Shifts the position by one for the list header; position 0 is kept.
    int getPositionState(int position) {
        return position != 0 ? position - 1 : position;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onLastItemVisible() {
        // A page is requested only when the last page has not been flagged and no request is
        // pending; otherwise the footer is taken out of the list.
        if (!SourceDateList.isLastPageByTag() && !isLoading) {
            SourceDateList.indexUp();
            queryRemindContents();
        }else getVuInstance().getListView().removeFooterView(getVuInstance().getBottomLayout());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    BasePtlCallBack callBackImpl = new BasePtlCallBack() {
        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult, Integer code, Object item) {
            switch (code) {
                case 50: {
                    isLoading = false;
                    Pager pager = (Pager) (taskResult.getResultValue());
                    if (pager != null) {
                        List<RemindContent> newsBeans = pager.getList(RemindContent.class);
                        if (newsBeans != null) {
                            // Only a response that lands in an empty list, which is the first
                            // page, replaces the application cache.
                            if (SourceDateList.size() == 0)
                                getApp().setmRemindContents(newsBeans);
                            SourceDateList.addAll(newsBeans);
                            // A short page marks the end: with PAGE_COUNT 10, a reply of 7 items
                            // sets the tag, and a reply of exactly 10 leaves it open.
                            SourceDateList.setLastPageTag(newsBeans.isEmpty() || newsBeans.size() < PAGE_COUNT);
                        }
                        notifyDataSetChanged();
                        getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
                        if (SourceDateList.isLastPageByTag()) {
                            // Over is set after Loaded, so the footer ends in Over once the last
                            // page is in.
                            getVuInstance().refreshBottomView(BaseBottomLayout.State.Over);
                        }
                    }
                }
                break;
            }
        }

        @Override
        public void onError(int transID, Object error, Object userContext, Object item) {
            // Resets the footer and the loading flag so that a later scroll can send the request
            // again.
            getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
            isLoading = false;
            super.onError(transID, error, userContext, item);
        }

        @Override
        public void onHttpError(int transId, Integer code, TaskResult result, Object item) {
            showToast(result.getMessage());
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Detaches this callback from the shared engine before the activity is destroyed.
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
        super.onDestroy();
    }

    /**
     * A view variant that shows the type_title text view and sets its text to a fixed title.
     */
    public class VisitContentDefaultVu extends VisitSelectTypeVu {

        TextView type_title;

        @Override
        protected void onViewCreate() {
            type_title = (TextView) getContentView().findViewById(R.id.type_title);
            type_title.setVisibility(View.VISIBLE);
            type_title.setText("回访提醒内容");
        }
    }

    /**
     * Hands out the same holder type for every view type, so all rows share one layout.
     */
    class MySelectedTypeAdapter extends CommonAdapter<RemindContent> {

        public MySelectedTypeAdapter(Context mContext, List<RemindContent> mList, AdapterView mAdapterView) {
            super(mContext, mList, mAdapterView);
        }

        @Override
        public IListViewHolder getViewItemInstanceByViewType(Context context, int mViewType) {
            return new SelectTypeHolder(context);
        }
    }

    /**
     * Row holder: bindView looks up the text view once per row view, and bindData then writes the
     * item's content into it.
     */
    class SelectTypeHolder extends ListViewItemImpl<RemindContent> {

        TextView item_type_name;

        public SelectTypeHolder(Context mContext) {
            super(mContext);
        }

        @Override
        public void bindView(View convertView, int mViewType) {
            item_type_name = (TextView) convertView.findViewById(R.id.item_type_name);
        }

        @Override
        public void bindData(int position, RemindContent mItem, int mViewType) {
            item_type_name.setText(mItem.getContent());
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_visit_type;
        }

    }
}
