/*
 * Shows the current user's agent funds flow as a list. onCreate sets the toolbar title through the
 * overridden setContentView, then initView finds the ListView and initData binds an adapter to an
 * empty list. The query is sent only when the user's powerType is "4". The shared callback parses
 * the response into FundsFlowBean objects, replaces the list contents and refreshes the adapter.
 * The adapter holds the same list instance as the activity, so updating dataList in place is what
 * makes new rows appear, and onDestroy detaches the callback from the shared HttpDataEngine.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.BaseActivity;
import com.pelveza.WeCB.bean.FundsFlowBean;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.PtlCallBack;
import com.pelveza.WeCB.module.WeCBApplication;
import com.pelveza.WeCB.util.ErrorCodeHandler;
import com.pelveza.WeCB.util.JsonHandler;
import com.pelveza.WeCB.util.ToolBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代理商资金流水记录
 */
public class AgentFundsFlowActivity extends BaseActivity {
    WeCBApplication app;
    ListView lv;
    List<FundsFlowBean> dataList;
    FundsFlowAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_funds_flow);
        initView();
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after super.setContentView so the layout is in place. The built-in title is hidden
        // and the toolbar title is added by ToolBarUtil instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(), R.string.funds_flow);
        setSubActivity(true);
    }

    void initView() {
        app = (WeCBApplication) getApplication();
        lv = (ListView) findViewById(R.id.lv_fundsflow);
    }

    void initData() {
        // The adapter keeps this same list reference, so later clear and addAll calls on dataList
        // change what the ListView shows once notifyDataSetChanged is called.
        dataList = new ArrayList();
        mAdapter = new FundsFlowAdapter(this, dataList);
        lv.setAdapter(mAdapter);
        // Any other powerType leaves the list empty and sends no request. powerType must not be
        // null, since equals is called on it.
        if (getAppUser().powerType.equals("4")) {
            queryAgentFundsFlow();
        }
    }


    /**
     * 查询代理商资金流水
     */
    void queryAgentFundsFlow() {
        // The progress dialog opened here is closed by the callback when it handles code 31, on
        // success or on error.
        showDialog();
        HttpDataEngine.getInstance().queryAgentFundsFlow(31, callBack, null);
    }

    /**
     * Shared by the query and detached in onDestroy. Both methods act only when userContext equals
     * 31 and ignore any other value.
     */
    PtlCallBack callBack = new PtlCallBack() {
        @Override
        public void onSuccess(int transID, Object message, Object userContext,
                              Object item) {
            try {
                // Expected shape is {"models":{"page":{"list":[...]}}}. A missing models or page
                // object leaves the current rows unchanged.
                if (userContext.equals(31)) {
                    dismissDialog();
                    JSONObject js = new JSONObject(message.toString());
                    JSONObject modelJS = js.optJSONObject("models");
                    if (modelJS != null) {
                        JSONObject pageJs = modelJS.optJSONObject("page");
                        if (pageJs != null) {
                            JSONArray array = pageJs.optJSONArray("list");
                            List<FundsFlowBean> result = JsonHandler.arrayExecutor(array, FundsFlowBean.class);
                            // Clearing before addAll replaces the previous results rather than
                            // appending, so a repeated query does not duplicate rows.
                            dataList.clear();
                            dataList.addAll(result);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } catch (JSONException e) {
                // The dialog was already dismissed before parsing, so a malformed body is only
                // logged and the old rows stay on screen.
                e.printStackTrace();
            }


        }

        @Override
        public void onError(int transID, Object error, Object userContext,
                            Object item) {
            if (userContext.equals(31)) {
                dismissDialog();
                try {
                    // An empty resultCode means the "result" string holds a JSON object whose
                    // "code" ErrorCodeHandler turns into a message. A resultCode of "-1" shows the
                    // check-network text, and any other non-empty value shows nothing.
                    JSONObject js = new JSONObject(error.toString());
                    String resultcode = js.optString("resultCode");
                    if (resultcode == null || resultcode.equals("")) {
                        String result = js.optString("result");
                        // optString returns an empty string rather than null for a missing key, so
                        // a missing result reaches new JSONObject and ends in the JSONException
                        // catch.
                        if (result != null) {
                            JSONObject errorJs = new JSONObject(result);
                            String code = errorJs.optString("code");
                            String errorCode = ErrorCodeHandler.codeParser(AgentFundsFlowActivity.this, code);
                            showToast(errorCode);
                        }
                    } else {
                        if (resultcode.equals("-1")) {
                            showToast(getString(R.string.please_checkNet));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    };

    /**
     * Reads from the list it was given, which is the activity's dataList, so getCount and getView
     * reflect each in-place change after notifyDataSetChanged.
     */
    class FundsFlowAdapter extends BaseAdapter {
        Context mContext;
        List<FundsFlowBean> dataList;

        public FundsFlowAdapter(Context context, List<FundsFlowBean> dataList) {
            this.mContext = context;
            this.dataList = dataList;
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids follow list order rather than record
            // identity.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder;
            // Only a new row inflates item_funds_flow and looks up its five TextViews; a recycled
            // row takes the holder back from its tag and skips findViewById.
            if (convertView == null) {
                mHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_funds_flow, null);
                mHolder.tv_remark = (TextView) convertView.findViewById(R.id.txt_remark_funds_flow);
                mHolder.tv_agentName = (TextView) convertView.findViewById(R.id.txt_agentname_funds_flow);
                mHolder.tv_type = (TextView) convertView.findViewById(R.id.txt_typedesc_funds_flow);
                mHolder.tv_amout = (TextView) convertView.findViewById(R.id.txt_amout_funds_flow);
                mHolder.tv_time = (TextView) convertView.findViewById(R.id.txt_time_funds_flow);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }
            // Each value goes to setText as the bean getter returns it, with no formatting.
            mHolder.tv_time.setText(dataList.get(position).getCreateTime());
            mHolder.tv_remark.setText(dataList.get(position).getRemark());
            mHolder.tv_agentName.setText(dataList.get(position).getAgentName());
            mHolder.tv_type.setText(dataList.get(position).getTypeDesc());
            mHolder.tv_amout.setText(dataList.get(position).getAmount());
            return convertView;
        }

        class ViewHolder {
            TextView tv_time, tv_type, tv_agentName, tv_amout, tv_remark;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches callBack from the engine-wide singleton, which outlives this activity.
        HttpDataEngine.getInstance().removeCallBack(callBack);
    }
}
