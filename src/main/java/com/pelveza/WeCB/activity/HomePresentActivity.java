/*
 * Drives a home screen: a news list whose header holds banners, shortcut entrances and a data
 * board. All of these load through HttpDataEngine into one callback that switches on the request
 * code. initData opens the local news store, registers the codes, fills the list with cached news,
 * and prepares the banner and entrance lists. It also listens for a login broadcast, which
 * triggers onLoginSuccess: show the cached data board, then request news, entrances, banners and
 * data board. Pull-to-refresh repeats those requests, and scrolling to the end pages in more news.
 * Fetched news is copied to the database on a background thread.
 */
package com.pelveza.WeCB.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.fennotix.framework.listwrapper.SimpleListPager;
import com.fennotix.framework.ui.recyclerview.interfaces.OnLastItemVisibleListener;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.Manager.PrefManager;
import com.pelveza.WeCB.Manager.ThemeManager;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.SwipeListActivity;
import com.pelveza.WeCB.activity.callback.HomeCallBACK;
import com.pelveza.WeCB.activity.vu.HomeVu;
import com.pelveza.WeCB.adapter.MyPagerAdapter;
import com.pelveza.WeCB.adapter.NewsAdapter;
import com.pelveza.WeCB.bean.DataBoardWrapper;
import com.pelveza.WeCB.bean.EntranceBean;
import com.pelveza.WeCB.bean.NewsBean;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.bean.PrivilegeBean;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.db.NewsDBManager;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.module.WeCBApplication;
import com.pelveza.WeCB.subactivity.WebBrowser;
import com.pelveza.WeCB.util.DateUtils;
import com.pelveza.WeCB.util.ToolBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomePresentActivity extends SwipeListActivity<HomeVu>
        implements AdapterView.OnItemClickListener, OnLastItemVisibleListener, SwipeRefreshLayout.OnRefreshListener, HomeCallBACK {


    /**
     * Backs NewsAdapter and tracks page size, current index and page count for paging.
     */
    SimpleListPager<NewsBean> mList;
    NewsAdapter mNewsAdapter;
    MyPagerAdapter mPagerAdapter;
    NewsDBManager mDB;
    List<NewsBean> mBannerList;
    List<EntranceBean> mEntranceList;
    DataBoardWrapper mDataBoardBean;

    /**
     * Passed as the moduleType extra when a news item is opened.
     */
    private static final String NEWS_MODULE = "2";
    WeCBApplication app;

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // Applied before the content view is set, because a theme must be in place before the
        // layout is inflated.
        ThemeManager.applyActivityTheme(this);
    }

    BasePtlCallBack callBackImpl = new BasePtlCallBack() {
        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult, Integer code, Object item) {
            Pager pager;
            switch (code) {
                // 10016 is a reset query, so the list is cleared and replaced; case 16 below
                // appends a further page instead.
                case 10016:
                    pager = (Pager) taskResult.getResultValue();
                    if (pager != null) {
                        List<NewsBean> newsBeans = pager.getList(NewsBean.class);
                        // The last page number lets onLastItemVisible stop asking once isLastPage
                        // is true.
                        mList.setPageCount(pager.getLastPageNumber());
                        if (newsBeans != null) {
                            for (NewsBean bean : newsBeans)
                                NewsBean.parseNewsUrl(bean);
                            mList.clear();
                            mList.addAll(newsBeans);

                            //异步插入数据库
                            AsyncInsertNews(newsBeans);
                        }
                        mNewsAdapter.notifyDataSetChanged();
                        dismissDialog();
                        isLoading = false;

                    }
                    // Called even when the pager is null, so the refresh spinner still stops.
                    getVuInstance().completeRefreshDelay(300);
                    break;
                case 17:
                    dismissDialog();
                    List<EntranceBean> entranceBeans = (List<EntranceBean>) taskResult.getResultValue();
                    if (entranceBeans != null) {
                        mEntranceList.clear();
                        mEntranceList.addAll(entranceBeans);
                        getVuInstance().setEntranceView(mEntranceList);
                    }
                    // Stamps the header with the current time in "MM-dd HH:mm:ss" form after
                    // entrances load.
                    getVuInstance().updateTime(DateUtils.parseTimeMillis(System.currentTimeMillis(), "MM-dd HH:mm:ss"));
                    getVuInstance().completeRefreshDelay(300);
                    break;
                case 16:
                    pager = (Pager) taskResult.getResultValue();
                    if (pager != null) {
                        List<NewsBean> newsBeans = pager.getList(NewsBean.class);
                        mList.setPageCount(pager.getLastPageNumber());
                        if (newsBeans != null) {
                            for (NewsBean bean : newsBeans)
                                NewsBean.parseNewsUrl(bean);
                            mList.addAll(newsBeans);
                            //异步插入数据库
                            AsyncInsertNews(newsBeans);
                        }
                        mNewsAdapter.notifyDataSetChanged();
                        dismissDialog();
                    }
                    isLoading = false;
                    getVuInstance().completeRefreshDelay(300);
                    break;
                case 18:
                    dismissDialog();
                    List<NewsBean> bannerBeens = (List<NewsBean>) taskResult.getResultValue();
                    if (bannerBeens != null) {
                        mBannerList.clear();
                        mBannerList.addAll(bannerBeens);
                        mPagerAdapter.notifyDataSetChanged();
                        getVuInstance().setIndicatorCount(mBannerList.size());
                    }
                    getVuInstance().completeRefreshDelay(300);
                    break;
                // A -1 reply carries a UserBean; it is stored on the app before the full home load
                // is rerun.
                case -1:
                    dismissDialog();
                    UserBean mUser = (UserBean) taskResult.getResultValue();
                    if (mUser != null) {
                        getApp().setUser(mUser);
                    }
                    onLoginSuccess();
                    break;
                case 4:
                    dismissDialog();
                    DataBoardWrapper data = (DataBoardWrapper) taskResult.getResultValue();
                    if (data != null) {
                        mDataBoardBean = data;
                        getVuInstance().setDataBoardView(data);
                        //缓存databoard
                        PrefManager.saveDataBoard(HomePresentActivity.this, getAppUser().getId(), data.toJson());
                    }
                    getVuInstance().completeRefreshDelay(300);
                    break;

            }
        }

        @Override
        public void onHttpError(int transId, Integer code, TaskResult result, Object item) {
            // Clearing isLoading here lets a later scroll retry the page that failed.
            dismissDialog();
            isLoading = false;
            getVuInstance().completeRefreshDelay(300);
            showToast(result.getMessage());
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.activity_home_p;
    }

    @Override
    protected void initData() {
        mDB = new NewsDBManager(this);
        initCallBack();
        // The header takes list position 0, which is why onItemClick subtracts one.
        getVuInstance().getListView().addHeaderView(getVuInstance().getHeadView());
        initPtlList();
        initBanner();
        initEntranceList();
        registerLoginReceiver();

    }

    void initBanner() {
        mBannerList = new ArrayList<>();
        mPagerAdapter = new MyPagerAdapter(this, mBannerList, getVuInstance().getBannerPager());
        getVuInstance().setViewPagerAdapter(mPagerAdapter);
    }

    void initPtlList() {

        // Shows the first 20 cached items from page 0 so the list is not empty while the network
        // request runs.
        List<NewsBean> list = mDB.QueryAllItemsByPage(0, 20);
        mList = new SimpleListPager<>();
        mList.addAll(list);
        mNewsAdapter = new NewsAdapter(this, mList);
        setAdapter(mNewsAdapter);
    }

    void initEntranceList() {
        mEntranceList = new ArrayList<>();
    }

    public static final int DO_LOGIN = 1;

    /**
     * The receiver registered here is unregistered in onDestroy.
     */
    void registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sylerix.WeCb.login");
        registerReceiver(receiver, filter);
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onLoginSuccess();
        }
    };

    @Override
    public void onVuCreated() {
        super.onVuCreated();
        getVuInstance().setRefreshListener(this);
        getVuInstance().setOnItemClickListener(this);
        getVuInstance().setOnLastItemVisibleListener(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(), R.string.cb);
        getVuInstance().setCallback(this);

    }

    @Override
    public Class<HomeVu> getVuClass() {
        return HomeVu.class;
    }

    void initCallBack() {
        callBackImpl.addRequestCode(10016);
        callBackImpl.addRequestCode(4);
        callBackImpl.addRequestCode(16);
        callBackImpl.addRequestCode(17);
        callBackImpl.addRequestCode(18);
        callBackImpl.addRequestCode(22);

    }


    /**
     * Each of the four replies dismisses the dialog, so it closes on whichever arrives first.
     */
    void onLoginSuccess() {
        showDialog();
        readCache();
        queryNews(true);
        queryEntrances();
        queryBanners();
        queryDataBoard();
    }

    //从缓存中读出数据
    void readCache() {
        // Reads the cached JSON for the current user; when this yields null the view keeps its
        // existing board.
        DataBoardWrapper data = JsonUtils.executeObject(
                PrefManager.getDataBoardPref(this, getAppUser().getId()), DataBoardWrapper.class);
        if (data != null)
            getVuInstance().setDataBoardView(data);
    }

    void queryDataBoard() {
        HttpDataEngine.getInstance().getDataBoard(4, callBackImpl);
    }

    private void queryNews(boolean reset) {

        HashMap<String, String> json = new HashMap<>();

        json.put("pageSize", String.valueOf(mList.getPageSize()));

        int i;
        if (reset) {
            i = 10016;
            // A reset restarts the pager's index before the page number is read. A follow-up
            // request uses whatever index the pager currently holds.
            mList.resetIndex();
        } else
            i = 16;

        json.put("page", String.valueOf(mList.getCurrentIndex()));
        HttpDataEngine.getInstance().getNews(i, callBackImpl, json);
    }

    private void queryEntrances() {
        HttpDataEngine.getInstance().getShortCut(17,
                callBackImpl, null);
    }

    void queryBanners() {
        HashMap<String, String> json = new HashMap<>();
        json.put("pageSize", String.valueOf(mList.getPageSize()));
        // Banners always request page "1", sized by the news pager's page size.
        json.put("page", "1");
        HttpDataEngine.getInstance().getBanners(18, callBackImpl, json);
    }

    @Override
    public void onRefresh() {
        // Same requests as onLoginSuccess, but without the dialog or the cache read.
        queryNews(true);
        queryEntrances();
        queryBanners();
        queryDataBoard();
    }

    boolean isLoading;

    @Override
    public void onLastItemVisible() {
        // isLoading blocks a second next-page request while one is pending; replies 10016 and 16
        // and the error path clear it.
        if (!mList.isLastPage() && !isLoading) {
            isLoading = true;
            queryNews(false);
        }
    }

    @Override
    public void onEntranceClick(int position) {
        // Guards against a click arriving for a position the current entrance list does not hold.
        if (mEntranceList != null && position < mEntranceList.size()) {
            EntranceBean mBean = mEntranceList.get(position);
            PrivilegeBean mPrivilegeBean = PrivilegeBean.parseUrlToBean(mBean.getUrl(), mBean.getPrivilegeName(), mBean.getIcon());
            Intent intent = new Intent(this, WebBrowser.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("UrlBean", mPrivilegeBean);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Subtracts the header row. A tap on the first news row gives 1, which becomes index 0; a
        // tap on the header gives -1 and is ignored.
        position = position - 1;
        if (position >= 0) {
            NewsBean mBean = mList.get(position);
            Intent intent = new Intent(this, WebBrowser.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("UrlBean", mBean);
            intent.putExtra("moduleType", NEWS_MODULE);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    /**
     * The parameter shadows the field. Its contents are copied so the database thread works on its
     * own snapshot while the adapter's list keeps changing.
     */
    void AsyncInsertNews(final List<NewsBean> mList) {
        if (mList != null && !mList.isEmpty()) {
            final List<NewsBean> list = new ArrayList<>();
            list.addAll(mList);
            // Runs as a bare thread, and nothing reports back to the UI when the insert ends.
            new Thread() {
                @Override
                public void run() {
                    mDB.insertNews(list);
                    super.run();
                }
            }.start();

        }
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations from initData, so no reply or broadcast reaches the destroyed
        // activity.
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
        unregisterReceiver(receiver);
        super.onDestroy();

    }


}
