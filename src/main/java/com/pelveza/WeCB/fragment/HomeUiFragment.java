/*
 * Runs the home screen: a banner pager, a grid of privileges, a data board for shop managers, and
 * a news list under a header view that loads page by page. All server calls share one
 * HomeResponseCallback, and initData registers its codes before any request. initData also seeds
 * the news list from the local NewsCollectionDb and registers the broadcast receiver and event
 * bus, which onDestroy unregisters. onRefresh and reload send the same batch of requests: news,
 * shortcut, banners and data board. reload also adds the member notice and a delayed PollRunnable,
 * and refresh pages news forward as the list scrolls.
 */
package com.pelveza.WeCB.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fennotix.framework.collection.SwitchableList;
import com.fennotix.framework.mvp.impl.presenter.activity.FragmentContainerActivity;
import com.fennotix.framework.mvp.impl.presenter.activity.FragmentLaunchConfig;
import com.fennotix.framework.ui.listitem.adapter.ItemAdapter;
import com.fennotix.framework.ui.listener.OnItemClickListener;
import com.fennotix.framework.ui.listener.Refreshable;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.WebBrowser;
import com.pelveza.WeCB.activity.contract.LoadingView;
import com.pelveza.WeCB.activity.ui.HomeFragment;
import com.pelveza.WeCB.adapter.NewsPagerAdapter;
import com.pelveza.WeCB.adapter.PrivilegeAdapter;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.bean.DataBoardWrapper;
import com.pelveza.WeCB.bean.NewsBean;
import com.pelveza.WeCB.bean.PrivilegeBean;
import com.pelveza.WeCB.db.NewsCollectionDb;
import com.pelveza.WeCB.base.UserAwarePresenter;
import com.pelveza.WeCB.module.ThemeListener;
import com.pelveza.WeCB.module.WeCBApplication;
import com.pelveza.WeCB.view.ShareDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeUiFragment extends UserAwarePresenter
        implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener,
        OnItemClickListener, Refreshable, LoadingView, ThemeListener {

    DataBoardWrapper dataBoard;
    List privileges;    // 特权列表数据
    List banners;        // 轮播图列表数据
    NewsPagerAdapter bannerAdapter;
    PrivilegeAdapter privilegeAdapter;
    ItemAdapter newsAdapter;    // 资讯列表适配器
    SwitchableList newsPager;
    NewsCollectionDb newsDao;
    boolean loading;    // 资讯列表加载标识
    /**
     * Bound to the looper of the thread that builds this object; postDelayedRefresh queues a
     * PollRunnable on it after 2000 ms.
     */
    Handler handler = new Handler();
    /**
     * Shared by every request sent from this screen; replies are told apart by the request code.
     */
    ResponseDispatcher newsCallback = new HomeResponseCallback(this);
    /**
     * Registered for the login and purchase broadcast actions in registerReceivers and
     * unregistered in onDestroy.
     */
    BroadcastReceiver receiver = new PurchaseLoginReceiver(this);
    // WX API
    IWXAPI wxApi;

    private void requestUserInfo() {
        // The data board is hidden here for users who are not shop managers; updateShopMenu makes
        // the same check and shows it for managers.
        if (!getUser().isShopManager()) {
            ((HomeFragment) getPresenter()).hideDataBoard();
        }
        ApiRequester.getInstance().getShortcut(17, newsCallback);
    }

    private void requestNews(boolean clear) {

        HashMap<String, String> args = new HashMap<>();
        args.put("pageSize", String.valueOf(newsPager.getPageSize()));
        // A clearing load uses code 10016 and resets to the first page before the page is read. A
        // load-more uses 16 and moves on to the next page.
        int requestType = clear ? 10016 : 16;
        // With the pager on page 3, a load-more advances it and sends page 4 under code 16.
        if (clear) {
            newsPager.resetPage();
        } else {
            newsPager.nextPage();
        }
        args.put("page", String.valueOf(newsPager.getPage()));
        ApiRequester.getInstance().getNewsList(requestType, newsCallback, args);
    }

    @Override
    public void setupViews() {
        ((HomeFragment) getPresenter()).setOnRefreshListener(this);
        ((HomeFragment) getPresenter()).setOnItemClickListener(this);
        ((HomeFragment) getPresenter()).setRefreshable(this);
        ((HomeFragment) getPresenter()).setLoadListener(this);
    }

    void postDelayedRefresh() {
        PollRunnable runnable = new PollRunnable(this);
        handler.postDelayed(runnable, 2000L);
    }

    @Override
    public void onItemClick(View view, int position) {
        // A privilege opens an activity when it can build an intent. Only when it cannot does it
        // fall back to a fragment config, and with neither the tap does nothing.
        PrivilegeBean bean = privilegeAdapter.getPrivilegeAt(position);
        Intent intent = bean.buildIntent(getActivity());
        if (intent != null) {
            startActivity(intent);
            return;
        }

        FragmentLaunchConfig config = bean.buildFragmentProperties();
        if (config != null) {
            FragmentContainerActivity.startFragment(this, config);
        }
    }

    /**
     * The list is copied, so the upload thread works on a snapshot that later changes to the
     * caller's list do not touch. Null or empty input starts no thread.
     */
    void cacheNewsList(List list) {
        if (list != null && !list.isEmpty()) {
            List dataList = new ArrayList();
            dataList.addAll(list);
            new ListUploadThread(this, dataList).start();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        // The DAO must exist before initNewsList reads stored news from it, and the message codes
        // must be registered before any request goes out.
        newsDao = new NewsCollectionDb(getActivity());
        registerMessageTypes();
        ((HomeFragment) getPresenter()).getListView().addHeaderView(((HomeFragment) getPresenter()).getHeadView());
        initNewsList();//新闻list
        initBannerAdapter();//轮播图
        initPrivilegeList();
        registerReceivers();

        //注册到微信
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
    }

    @Override
    public String getTagName() {
        return "HomeUiFragment";
    }

    @Override
    public void onRefresh() {
        requestNews(true);  //刷新资讯
        requestUserInfo();
        requestFirstPage();  //刷新轮播
        updateShopMenu();   //   刷新数据表

    }


    @Override
    public void refresh() {
        // Nothing is sent past the last page or while a page is already in flight. loading is set
        // before the request, so a second scroll event does not send the same page.
        if (!newsPager.isLastPage()) {
            if (!loading) {
                loading = true;
                requestNews(false);
            }
        }
    }

    @Override
    public void openNewCoupon() {
        FragmentContainerActivity.startFragment(getActivity(), CouponFragment2.class, getString(R.string.new_coupon));
    }

    @Override
    public Class getPresenterClass() {
        return HomeFragment.class;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Item id 273 is the id onOptionsItemSelected matches to open the share dialog.
        MenuItem item = menu.add(0, 273, 0, R.string._share);
        item.setIcon(R.drawable.ic_share_white_24dp);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        ApiRequester.getInstance().removeListener(newsCallback);
        getEventBus().unregister(this);
        // Pairs with registerReceivers in initData; unregisterReceiver throws
        // IllegalArgumentException for a receiver that was never registered, so initData must have
        // run.
        getActivity().unregisterReceiver(receiver);

        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // 列表第一项是头部视图
        int newsPosition = position - 1;
        // Position 0 is the header and is ignored; position 3, for example, opens newsPager item
        // 2.
        if (newsPosition >= 0) {
            NewsBean bean = (NewsBean) newsPager.get(newsPosition);
            Intent intent = new Intent(getActivity(), WebBrowser.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("UrlBean", bean);
            intent.putExtra("moduleType", "2");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onThemeChanged() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 273:
                // With no break, control falls into the empty default and then reaches the
                // superclass call, as it does for every other item.
                ShareDialog dialog = new ShareDialog(getActivity(), new WeChatShareListener(this));
                dialog.show();
            default:
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    void initBannerAdapter() {
        banners = new ArrayList();
        bannerAdapter = new NewsPagerAdapter(getActivity(), banners, ((HomeFragment) getPresenter()).getViewPager());
        ((HomeFragment) getPresenter()).setPagerAdapter(bannerAdapter);
    }

    void initNewsList() {
        // Stored news from newsDao.queryPage(0, 20) fills the pager before any network reply, so
        // the list has content at start.
        List list = newsDao.queryPage(0, 20);
        newsPager = new SwitchableList(1);
        newsPager.addAll(list);
        newsAdapter = new ShareMenuAdapter(this, getActivity(), newsPager, getListView());
        setAdapter(newsAdapter);
    }

    void initPrivilegeList() {
        privileges = new ArrayList();
        privilegeAdapter = new PrivilegeAdapter(getActivity(), privileges);
        privilegeAdapter.setOnItemClickListener(this);
        ((HomeFragment) getPresenter()).setGridAdapter(privilegeAdapter);
    }

    void requestFirstPage() {
        HashMap<String, String> args = new HashMap<>();
        // Banners use the news pager's page size but always ask for page 1.
        args.put("pageSize", String.valueOf(newsPager.getPageSize()));
        args.put("page", "1");
        ApiRequester.getInstance().getBannerList(18, newsCallback, args);
    }

    void requestMemberInfo() {
        ApiRequester.getInstance().receiveNotice(248, newsCallback);
    }

    void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sylerix.WeCb.login");
        filter.addAction("action.purchase");
        getActivity().registerReceiver(receiver, filter);
        getEventBus().register(this);
    }

    /**
     * The home popup state (share, shown flag) and the user live in the application.
     */
    public WeCBApplication getHomeCache() {
        return getWeCBApplication();
    }

    /**
     * Creates the API here only when initData has not set it yet; this call passes false as the
     * third argument, unlike the call in initData.
     */
    public IWXAPI getWxApi() {
        if (wxApi == null)
            wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", false);
        return wxApi;
    }

    void registerMessageTypes() {
        newsCallback.register(10016);
        newsCallback.register(4);
        newsCallback.register(16);
        newsCallback.register(17);
        newsCallback.register(18);
        newsCallback.register(22);
        newsCallback.register(248);
        newsCallback.register(256);
    }

    /**
     * Sends the same requests as onRefresh. It also calls refreshAdapter, queues a PollRunnable
     * after 2000 ms and, for members only, sends the notice request with code 248.
     */
    public void reload() {
        refreshAdapter();
        postDelayedRefresh();
        requestNews(true);
        requestUserInfo();
        requestFirstPage();
        updateShopMenu();
        //隐藏优惠券
        ((HomeFragment) getPresenter()).hideCoupon();
        //卖场会员
        if (getUser().isMember()) {
            requestMemberInfo();
        } else {
            ((HomeFragment) getPresenter()).hideCoupon();
        }

    }

    void updateShopMenu() {
        // Only shop managers see the data board, and only for them is code 4 requested.
        if (getUser().isShopManager()) {
            ((HomeFragment) getPresenter()).showDataBoard();
            ApiRequester.getInstance().getDataBoard(4, newsCallback);
        } else {
            ((HomeFragment) getPresenter()).hideDataBoard();
        }
    }

}
