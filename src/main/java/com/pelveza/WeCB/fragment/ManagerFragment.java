/*
 * Presents the manager screen's privilege list. initView creates the list and registers both the
 * response callback for code 9 and a broadcast receiver. attachView and later visibility changes
 * request the privileges, and ManagerResponseCallback fills the shared privileges list that
 * PrivilegeAdapter shows. ManagerReceiver records a login so the list reloads the next time the
 * fragment is shown, and it prunes the purchase module when a purchase broadcast arrives.
 * onDestroy removes the callback, the theme listener and the receiver.
 */
package com.pelveza.WeCB.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.fennotix.framework.mvp.impl.presenter.activity.FragmentContainerActivity;
import com.fennotix.framework.mvp.impl.presenter.activity.FragmentLaunchBuilder;
import com.fennotix.framework.mvp.impl.presenter.activity.FragmentLaunchConfig;
import com.fennotix.framework.ui.attach.ViewAttacher;
import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.listener.OnItemClickListener;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.contract.PaymentView;
import com.pelveza.WeCB.activity.ui.ManageFragment;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.bean.PrivilegeBean;
import com.pelveza.WeCB.module.ThemeListener;
import com.pelveza.WeCB.base.LoginStatePresenter;
import com.pelveza.WeCB.subactivity.ContactActivity;
import com.pelveza.WeCB.subactivity.MessageActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ManagerFragment extends LoginStatePresenter implements ViewAttacher,
        OnItemClickListener, PaymentView, ThemeListener {


    /**
     * Shared with the adapter, the response callback and the receiver. It is created in initView,
     * so it is null before then.
     */
    List privileges;

    RecyclerAdapter adapter;
    /**
     * Created with the fragment but registered for code 9 only in initView, and removed from
     * ApiRequester in onDestroy.
     */
    ResponseDispatcher responseCallback = new ManagerResponseCallback(this);
    BroadcastReceiver loginReceiver = new ManagerReceiver(this);


    @Override
    public void initPresenter() {
        ((ManageFragment) getMvpView()).setPresenter(this);
        ((ManageFragment) getMvpView()).setAttacher(this);
        // setupPresenter is empty here, and it runs again on every theme change through
        // onThemeChanged.
        setupPresenter();
        getWeCBApplication().addThemeListener(this);
        getRecyclerView().setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
    }


    @Override
    public void submitPayment() {
        startActivity(new Intent(getActivity(), ContactActivity.class));
    }


    @Override
    public void attachView(View view) {
        loadPrivileges();
    }


    @Override
    public void onItemClick(View view, int position) {
        // position indexes privileges directly, so it must match the list the adapter shows. An
        // intent built from the privilege takes precedence, then a fragment launch config is
        // tried, and if both are null the click does nothing.
        PrivilegeBean privilege = (PrivilegeBean) privileges.get(position);
        Intent intent = privilege.buildIntent(getActivity());
        if (intent != null) {
            startActivity(intent);
            return;
        }
        FragmentLaunchConfig config = privilege.buildFragmentProperties();
        if (config != null)
            FragmentContainerActivity.startFragment(this, config);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_manager;
    }


    @Override
    public void initView() {
        // The list must exist before PrivilegeAdapter wraps it. The receiver is registered last,
        // after the adapter that a purchase broadcast refreshes has been created.
        privileges = new ArrayList();
        responseCallback.register(9);
        adapter = new PrivilegeAdapter(this, getActivity(), privileges, getRecyclerView());
        adapter.setClickListener(this);
        setAdapter(adapter);
        registerLoginReceiver();
    }


    @Override
    public String getFragmentName() {
        return "ManagerUiFragment";
    }


    @Override
    public void onPaymentDone() {
        startActivity(new Intent(getActivity(), MessageActivity.class));
    }


    @Override
    public Class getPresenterClass() {
        return ManageFragment.class;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public void onDestroy() {
        ApiRequester.getInstance().removeListener(responseCallback);
        getWeCBApplication().removeThemeListener(this);
        // Unregistering expects initView to have registered the receiver.
        getActivity().unregisterReceiver(loginReceiver);
        super.onDestroy();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A login recorded by ManagerReceiver triggers one reload when the fragment becomes
        // visible. The flag is then reset, so later showings do not reload.
        if (!hidden && isLoggedIn()) {
            loadPrivileges();
            setLoggedIn(false);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu item 111 opens CommonProductFragment in a container activity, and other items go to
        // the superclass.
        if (item.getItemId() == 111) {
            FragmentContainerActivity.startFragment(this, new FragmentLaunchBuilder
                    (CommonProductFragment.class).build());
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onThemeChanged() {
        setupPresenter();
    }


    public void setupPresenter() {
    }


    void loadPrivileges() {
        showLoading();
        // The reply arrives in ManagerResponseCallback under code 9, which hides the loading
        // indicator shown here.
        ApiRequester.getInstance().getPrivilege(9, responseCallback, "1");
    }


    // Shop managers without the common flag do not get the purchase module
    void hidePurchaseModule() {
        // Applies only to a shop manager whose commonFlag is null or 0, and removes at most the
        // first purchase-module item, because the loop stops right after the removal. For example,
        // [A, Purchase, B] becomes [A, B].
        if (getUser().isShopManager() && (getUser().commonFlag == null || getUser()
                .commonFlag == 0)) {
            for (Iterator it = privileges.iterator(); it.hasNext(); ) {
                PrivilegeBean item = (PrivilegeBean) it.next();
                if (item.isPurchaseModule()) {
                    privileges.remove(item);
                    break;
                }
            }
        }

    }


    void registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        // ManagerReceiver handles the login and purchase actions. It receives the login-failed
        // action but does nothing with it.
        filter.addAction("com.sylerix.WeCb.login");
        filter.addAction("com.sylerix.WeCb.login_failed");
        filter.addAction("action.purchase");
        getActivity().registerReceiver(loginReceiver, filter);
    }
}
