/*
 * Lists feedback entries fetched from the server and opens the tapped one in WebBrowser. initData
 * builds the adapter over dataList and sends request 21 with REPORT_MODULE. callBack refills
 * dataList on success, or shows the error view when nothing is loaded yet. Tapping the error view
 * or receiving a login broadcast repeats the query, and onDestroy undoes the receiver and callback
 * registrations.
 */
package com.pelveza.WeCB.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.fennotix.framework.ui.common.OnErrorViewClickListener;
import com.fennotix.framework.ui.recyclerview.BaseViewHolder;
import com.fennotix.framework.ui.recyclerview.RecyclerViewAdapter;
import com.fennotix.framework.ui.listener.OnItemClickListener;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BaseRecyclerViewActivity;
import com.pelveza.WeCB.activity.vu.ReportVu;
import com.pelveza.WeCB.adapter.holder.PrivilegeViewHolder;
import com.pelveza.WeCB.bean.PrivilegeBean;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.WebBrowser;
import com.pelveza.WeCB.util.ToolBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */
public class ReportActivity extends
        BaseRecyclerViewActivity<ReportVu> implements OnItemClickListener, OnErrorViewClickListener {
    /**
     * Backs mAdapter directly, so it is cleared and refilled in place rather than replaced.
     */
    List<PrivilegeBean> dataList;
    RecyclerViewAdapter<PrivilegeBean> mAdapter;
    /**
     * Sent both as the query argument and as the moduleType extra, so the browser gets the same
     * module value the list came from.
     */
    private static final String REPORT_MODULE = "0";

    @Override
    protected int getContentViewId() {
        return R.layout.report;
    }

    @Override
    public void onVuCreated() {
        super.onVuCreated();
        ToolBarUtil.addToolbarTitle(getToolBar(), R.string.report);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getVuInstance().setErrorViewListener(this);
    }

    @Override
    public Class<ReportVu> getVuClass() {
        return ReportVu.class;
    }

    private void initView() {
        dataList = new ArrayList<>();
    }

    @Override
    public void initData() {
        // 21 matches the code passed to getPrivilege and handled in onHttpSuccess.
        callBack.addRequestCode(21);
        registerLoginReceiver();
        dataList = new ArrayList<>();
        // Every row inflates item_report_list and is bound by PrivilegeViewHolder; viewType is not
        // used.
        mAdapter = new RecyclerViewAdapter<PrivilegeBean>(this, dataList, getRecyclerView()) {
            @Override
            public BaseViewHolder createViewHolderByViewType(Context context, int viewType) {
                View view = View.inflate(context, R.layout.item_report_list, null);
                return new PrivilegeViewHolder(view);
            }
        };
        mAdapter.setOnItemClickListener(this);
        setAdapter(mAdapter);
        queryModule();
    }

    void queryModule() {
        showDialog();
        HttpDataEngine.getInstance().getPrivilege(21,
                callBack,
                REPORT_MODULE);
    }

    @Override
    public void onItemClick(View mItemView, int position) {
        // position indexes dataList, which mAdapter shares.
        PrivilegeBean mBean = dataList.get(position);
        Intent intent = new Intent(this, WebBrowser.class);
        intent.putExtra("moduleType", REPORT_MODULE);
        intent.putExtra("UrlBean", mBean);
        startActivity(intent);
    }

    BasePtlCallBack callBack = new BasePtlCallBack() {
        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult, Integer code, Object item) {
            switch (code) {
                case 21:
                    // The dialog closes even when the reply has no list; a null list leaves the
                    // current rows and the error view as they are.
                    dismissDialog();
                    List<PrivilegeBean> list = (List<PrivilegeBean>) taskResult.getResultValue();
                    if (null != list) {
                        getVuInstance().hideErrorView();
                        dataList.clear();
                        dataList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }

        @Override
        public void onHttpError(int transId, Integer code, TaskResult result, Object item) {
            dismissDialog();
            showToast(result.getMessage());
            // The error view only replaces an empty list; earlier results stay visible after a
            // failed refresh.
            if (dataList.size() == 0) {
                getVuInstance().showErrorView();
            }
        }
    };

    @Override
    public void onErrorViewClick(View view) {
        queryModule();
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the list after a login or failed-login broadcast.
            queryModule();
        }

    };

    void registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sylerix.WeCb.login");
        filter.addAction("com.sylerix.WeCb.login_failed");
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerLoginReceiver in initData, and detaches callBack from the shared
        // engine.
        unregisterReceiver(receiver);
        HttpDataEngine.getInstance().removeCallBack(callBack);
        super.onDestroy();
    }
}
