/*
 * Shows privilege entries in a grid hosted by a ProductGridFragment presenter and opens the tapped
 * entry in WebBrowser. Data is fetched through ApiRequester with request code 21, and
 * ReportCallback fills reportList from the response. A fetch starts in initView when the
 * pendingRefresh argument is set, each time the presenter attaches a view, and when the fragment
 * is shown again after a login broadcast. onDestroy reverses the receiver, theme-listener and
 * API-listener registrations made in initView and setListeners.
 */
package com.pelveza.WeCB.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.fennotix.framework.ui.attach.ViewAttacher;
import com.fennotix.framework.ui.listener.OnItemClickListener;
import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.WebBrowser;
import com.pelveza.WeCB.activity.ui.ProductGridFragment;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.base.LoginStatePresenter;
import com.pelveza.WeCB.bean.PrivilegeBean;
import com.pelveza.WeCB.module.ThemeListener;
import com.pelveza.WeCB.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportFragment extends LoginStatePresenter implements ViewAttacher, OnItemClickListener, ThemeListener {
    List reportList;
    RecyclerAdapter reportAdapter;
    /**
     * onCreate reads this from the arguments; initView uses it once and then resets it.
     */
    boolean pendingRefresh = false;
    BroadcastReceiver refreshReceiver = new RefreshReceiver(this);
    ResponseDispatcher requestCallback = new ReportCallback(this);

    /**
     * The flag reaches the fragment only through its arguments, which onCreate reads back.
     */
    public static ReportFragment newInstance(boolean pendingRefresh) {
        Bundle args = new Bundle();
        args.putBoolean("pendingRefresh", pendingRefresh);
        ReportFragment fragment = new ReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report;
    }


    @Override
    public void setListeners() {
        ((ProductGridFragment) getPresenter()).setViewAttacher(this);
        getWeCBApplication().addThemeListener(this);

    }

    @Override
    public void initView() {
        // Code 21 is registered here and is the same code requestData passes to getPrivilege.
        requestCallback.register(Integer.valueOf(21));//服务器请求
        registerLoginReceiver();

        // The list and adapter are created here, so reportList and reportAdapter stay null until
        // initView runs. ReportCallback and onItemClick both use them.
        reportList = new ArrayList<PrivilegeBean>();
        reportAdapter = new ReportAdapter(ReportFragment.this, getActivity(), reportList, getRecyclerView());
        reportAdapter.setClickListener(ReportFragment.this);
        setAdapter(reportAdapter);
        // Example: a fragment from newInstance(true) fetches on its first initView. Because the
        // flag is reset below, a later initView call does not fetch again.
        if ( pendingRefresh ) {
            requestData();
        }

        pendingRefresh =false;
    }




    @Override
    public String getFragmentName() {
        return "ReportUiFragment";
    }

    @Override
    public Class getPresenterClass() {
        return ProductGridFragment.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if ( args != null ) {
            pendingRefresh = args.getBoolean("pendingRefresh", false);
        }
    }

    /**
     * Every attach from the presenter starts a new fetch, whatever the value of pendingRefresh.
     */
    @Override
    public void attachView(View childView) {
        requestData();
    }

    @Override
    public void onDestroy() {
        LogUtils.logError(getFragmentName(), "onDestroy");
        hideLoading();
        getActivity().unregisterReceiver(refreshReceiver);
        getWeCBApplication().removeThemeListener(this);
        ApiRequester.getInstance().removeListener(requestCallback);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The fragment reloads only when it becomes visible with the logged-in flag set. It then
        // clears the flag, so showing and hiding again does not refetch until the next broadcast.
        if ( !hidden ) {
            if (isLoggedIn()) {
                requestData();
                setLoggedIn(false);
            }
        }
    }

    /**
     * Both actions go to RefreshReceiver, which sets the logged-in flag in either case, so a
     * failed login also triggers a reload on the next show.
     */
    void registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sylerix.WeCb.login");
        filter.addAction("com.sylerix.WeCb.login_failed");
        getActivity().registerReceiver(refreshReceiver, filter);
    }



    void requestData() {
        // Both the success and error paths for code 21 in ReportCallback call hideLoading to end
        // this indicator.
        showLoading();
        ApiRequester.getInstance().getPrivilege(Integer.valueOf(21), requestCallback, "0");
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes reportList directly, so the list order must match the adapter's order.
        PrivilegeBean privilegeBean = (PrivilegeBean) reportList.get(position);
        Intent intent = new Intent(getActivity(), WebBrowser.class);
        intent.putExtra("moduleType", "0");
        intent.putExtra("UrlBean", privilegeBean);
        startActivity(intent);
    }

    @Override
    public void onThemeChanged() {

    }
}
