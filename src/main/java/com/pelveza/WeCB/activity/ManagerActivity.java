/*
 * Shows the manage screen's list of privileges from the server and opens a native screen or a web
 * page for whichever entry is tapped. initData builds the list and its adapter, registers a login
 * broadcast receiver and sends the first query. The request-9 callback refills the shared dataList
 * in place, so the adapter that was built on that same list shows the new rows. The first load, a
 * tap on the error view and a login broadcast all go through queryManageModule. onDestroy undoes
 * the callback and receiver registrations made in initData.
 */
package com.pelveza.WeCB.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.fennotix.framework.ui.common.OnErrorViewClickListener;
import com.fennotix.framework.ui.recyclerview.BaseViewHolder;
import com.fennotix.framework.ui.recyclerview.RecyclerViewAdapter;
import com.fennotix.framework.ui.listener.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BaseRecyclerViewActivity;
import com.pelveza.WeCB.activity.callback.ManageCallBack;
import com.pelveza.WeCB.activity.vu.ManageVu;
import com.pelveza.WeCB.adapter.holder.PrivilegeViewHolder;
import com.pelveza.WeCB.bean.PrivilegeBean;
import com.pelveza.WeCB.bean.UrlBean;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.ContactActivity;
import com.pelveza.WeCB.subactivity.MemberManagerActivity;
import com.pelveza.WeCB.subactivity.MessageActivity;
import com.pelveza.WeCB.subactivity.WebBrowser;
import com.pelveza.WeCB.util.ToolBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ManagerActivity extends BaseRecyclerViewActivity<ManageVu> implements ManageCallBack, OnItemClickListener, OnErrorViewClickListener {
    /**
     * Module id sent both as the privilege query argument and as the moduleType extra handed to
     * the web screen, so the query and the web page refer to the same module.
     */
    private static final String MANAGE_MODULE = "1";
    List<PrivilegeBean> dataList;
    RecyclerViewAdapter<PrivilegeBean> mAdapter;
    RelativeLayout rl_contact;
    RelativeLayout rl_message;

    @Override
    protected int getContentViewId() {
        return R.layout.manager;
    }

    @Override
    public void onVuCreated() {
        super.onVuCreated();
        ToolBarUtil.addToolbarTitle(getToolBar(), R.string.manage);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getVuInstance().setCallback(this);
        getVuInstance().setErrorViewListener(this);
    }

    /**
     * Handles only request code 9, which initData registers. A null result list leaves the current
     * rows untouched but still closes the progress dialog.
     */
    BasePtlCallBack callBack = new BasePtlCallBack() {
        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult, Integer code, Object item) {
            switch (code) {
                case 9:
                    List<PrivilegeBean> list = (List<PrivilegeBean>) taskResult.getResultValue();
                    if (list != null) {
                        getVuInstance().hideErrorView();
                        // Clearing and refilling the list the adapter was built with, rather than
                        // assigning a new list, keeps the adapter pointing at the data it
                        // displays.
                        dataList.clear();
                        dataList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                    dismissDialog();
                    break;
            }
        }

        @Override
        public void onHttpError(int transId, Integer code, TaskResult result, Object item) {
            dismissDialog();
            showToast(result.getMessage());
            // The error view replaces only an empty list. If an earlier load succeeded, the old
            // rows stay on screen and the failure shows only as a toast.
            if (dataList.size() == 0) {
                getVuInstance().showErrorView();
            }
        }
    };

    @Override
    protected void initData() {
        // Must exist before the adapter is built and before the first query, because both the
        // adapter and the callback use this list.
        dataList = new ArrayList<PrivilegeBean>();
        callBack.addRequestCode(9);
        mAdapter = new RecyclerViewAdapter<PrivilegeBean>(this, dataList, getRecyclerView()) {
            @Override
            public BaseViewHolder createViewHolderByViewType(Context context, int viewType) {
                View view = View.inflate(context, R.layout.item_report_list, null);
                return new PrivilegeViewHolder(view);
            }
        };
        mAdapter.setOnItemClickListener(this);
        setAdapter(mAdapter);
        // Registered here and unregistered in onDestroy, so a login broadcast can reload the list
        // while the screen exists.
        registerLoginReceiver();
        queryManageModule();
    }

    @Override
    public Class<ManageVu> getVuClass() {
        return ManageVu.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Opens the progress dialog that the request-9 callback closes, whether the request succeeds
     * or fails.
     */
    void queryManageModule() {
        showDialog();
        HttpDataEngine.getInstance().getPrivilege(9, callBack, MANAGE_MODULE);
    }

    @Override
    public void onItemClick(View mItemView, int position) {
        Intent intent = null;

        // position indexes dataList directly, which matches the adapter's rows because the adapter
        // shares the list.
        PrivilegeBean mBean = dataList.get(position);
        // Entries whose type is app, in any letter case, open a native screen. Every other type
        // opens the web screen with the entry itself as its payload.
        if ("app".equalsIgnoreCase(mBean.getNotifyType())) {
            UrlBean.AppModule module = UrlBean.findModule(mBean.getAction());
            // The action is tried first and the privilege name is the fallback. If neither matches
            // a module, or the module has no case below, the tap does nothing.
            if (module == null) module = UrlBean.findModule(mBean.getPrivilegeName());
            if (module != null) {
                switch (module) {
                    case INVENTORY:
                        intent = new Intent(this, StoreInventoryActivity.class);
                        break;
                    case WORK_CHECK:
                        intent = new Intent(this, CheckInListActivity.class);
                        break;
                    case MEMBER:
                        intent = new Intent(this, MemberManagerActivity.class);
                        break;
                    case CONSULTATION:  //咨询
                        intent = new Intent(this, ConsultationActivity.class);
                        break;
                }
                if (intent != null) startActivity(intent);
            }
        } else {
            intent = new Intent(this, WebBrowser.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("UrlBean", mBean);
            intent.putExtra("moduleType", MANAGE_MODULE);
            intent.putExtras(bundle);
            // Records an analytics event only for the one entry with this exact name.
            // getPrivilegeName must not return null here.
            if (mBean.getPrivilegeName().equals("预约列表")) {
                MobclickAgent.onEvent(ManagerActivity.this, "yuyue");
            }
            startActivity(intent);
        }
    }

    @Override
    public void onErrorViewClick(View view) {
        queryManageModule();
    }

    void registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sylerix.WeCb.login");
        filter.addAction("com.sylerix.WeCb.login_failed");
        registerReceiver(receiver, filter);
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a successful login reloads the list. The login_failed action reaches this
            // receiver but changes nothing.
            if ("com.sylerix.WeCb.login".equalsIgnoreCase(intent.getAction())) {
                queryManageModule();
            }
        }
    };

    @Override
    public void startContectActivity() {
        MobclickAgent.onEvent(this, "contact");
        Intent i = new Intent(this, ContactActivity.class);
        startActivity(i);
    }

    @Override
    public void startMessageActivity() {
        MobclickAgent.onEvent(this, "message");
        Intent i = new Intent(this, MessageActivity.class);
        startActivity(i);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Detaches the callback from the engine singleton and unregisters the receiver added in
        // initData before the activity is destroyed.
        HttpDataEngine.getInstance().removeCallBack(callBack);
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
