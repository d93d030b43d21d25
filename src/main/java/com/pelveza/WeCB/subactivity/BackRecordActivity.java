/*
 * Lists cash-back records for the logged-in user. A powerType of "4" loads agent records, "3"
 * loads shop records, and any other value loads nothing. Both queries go through one callback that
 * parses models.page.result into BackRecord objects, appends them to the list the adapter holds
 * and refreshes it. The adapter turns each record's createTime from a millisecond string into
 * "MM-dd HH:mm:ss" text and shows its commission rate as a percentage. onDestroy detaches the
 * callback before the base class runs its own teardown.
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
import com.pelveza.WeCB.bean.BackRecord;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.PtlCallBack;
import com.pelveza.WeCB.module.WeCBApplication;
import com.pelveza.WeCB.util.ErrorCodeHandler;
import com.pelveza.WeCB.util.JsonHandler;
import com.pelveza.WeCB.util.ToolBarUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返现记录
 */
public class BackRecordActivity extends BaseActivity {
    ListView lv;
    List<BackRecord> dataList;
    BackRecordAdapter mAdapter;
    WeCBApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede setContentView, which Android requires before it accepts a window feature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_back_record);
        initView();
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after super.setContentView, so the layout's toolbar exists before its title is set
        // to R.string.back_record.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(), R.string.back_record);
        setSubActivity(true);
    }

    void initView() {
        app = (WeCBApplication) getApplication();
        lv = (ListView) findViewById(R.id.lv_back_record);
    }

    void initData() {
        // The same instance is handed to the adapter, so the callback's addAll changes the rows
        // shown.
        dataList = new ArrayList<BackRecord>();
        mAdapter = new BackRecordAdapter(this, dataList);
        lv.setAdapter(mAdapter);
        // "4" is checked before "3". powerType must not be null, since equals is called on it.
        if (getAppUser().powerType.equals("4")) {
            queryAgentBackRecord();
        } else if (getAppUser().powerType.equals("3")) {
            queryShopBackRecord();
        }
    }

    /**
     * 查询商户的返现记录
     */
    void queryShopBackRecord() {
        // Both queries open the progress dialog, and the callback closes it for codes 29 and 30,
        // on success or on error.
        showDialog();
        HttpDataEngine.getInstance().queryShopBackRecord(30, callBack, null);
    }

    /**
     * 查询代理商的返现记录
     */
    void queryAgentBackRecord() {
        showDialog();
        HttpDataEngine.getInstance().queryAgentBackRecord(30, callBack, null);
    }

    /**
     * The branches for 29 and 30 parse identically, and both read the array under page.result
     * rather than page.list.
     */
    PtlCallBack callBack = new PtlCallBack() {
        @Override
        public void onSuccess(int transID, Object message, Object userContext,
                              Object item) {
            try {
                if (userContext.equals(29)) {
                    dismissDialog();
                    JSONObject js = new JSONObject(message.toString());
                    JSONObject modelJS = js.optJSONObject("models");
                    if (modelJS != null) {
                        JSONObject pageJs = modelJS.optJSONObject("page");
                        if (pageJs != null) {
                            JSONArray array = pageJs.optJSONArray("result");
                            List<BackRecord> result = JsonHandler.arrayExecutor(array, BackRecord.class);
                            // Results are appended without clearing, so each successful response
                            // adds its rows after the existing ones.
                            dataList.addAll(result);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (userContext.equals(30)) {
                    dismissDialog();
                    JSONObject js = new JSONObject(message.toString());
                    JSONObject modelJS = js.optJSONObject("models");
                    if (modelJS != null) {
                        JSONObject pageJs = modelJS.optJSONObject("page");
                        if (pageJs != null) {
                            JSONArray array = pageJs.optJSONArray("result");
                            List<BackRecord> result = JsonHandler.arrayExecutor(array, BackRecord.class);
                            dataList.addAll(result);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } catch (JSONException e) {
                // The dialog was dismissed before parsing, so a malformed body is only logged and
                // the list stays as it was.
                e.printStackTrace();
            }

        }

        @Override
        public void onError(int transID, Object error, Object userContext,
                            Object item) {
            // Error bodies are read as in the funds flow screen. An empty resultCode means
            // "result" holds a JSON object whose "code" ErrorCodeHandler maps to a message. "-1"
            // asks the user to check the network, and other codes show nothing.
            if (userContext.equals(29) || userContext.equals(30)) {
                dismissDialog();
                try {
                    JSONObject js = new JSONObject(error.toString());
                    String resultcode = js.optString("resultCode");
                    if (resultcode == null || resultcode.equals("")) {
                        String result = js.optString("result");
                        if (result != null) {
                            JSONObject errorJs = new JSONObject(result);
                            String code = errorJs.optString("code");
                            String errorCode = ErrorCodeHandler.codeParser(BackRecordActivity.this, code);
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

    class BackRecordAdapter extends BaseAdapter {
        Context mContext;
        List<BackRecord> dataList;
        /**
         * One formatter serves every row. It uses the default time zone and omits the year, so
         * records from different years with the same month, day and time look the same.
         */
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");

        public BackRecordAdapter(Context context, List<BackRecord> dataList) {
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder;
            // Only a new row inflates item_back_record and caches its five TextViews in a holder;
            // a recycled row reuses the holder from its tag.
            if (convertView == null) {
                mHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_back_record, null);
                mHolder.tv_remark = (TextView) convertView.findViewById(R.id.txt_remark_item_back);
                mHolder.tv_dealtime = (TextView) convertView.findViewById(R.id.txt_dealtime_item_back);
                mHolder.tv_return = (TextView) convertView.findViewById(R.id.txt_backAmout_item_back);
                mHolder.tv_totalAmout = (TextView) convertView.findViewById(R.id.txt_totalAmout_back);
                mHolder.tv_rate = (TextView) convertView.findViewById(R.id.txt_rate_back_record);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }
            // createTime must be a string of epoch milliseconds; for example, "1000" is one second
            // after the epoch. Long.parseLong throws NumberFormatException for null or non-numeric
            // text, and nothing here catches it.
            Date date = new Date(Long.parseLong(dataList.get(position).getCreateTime()));
            mHolder.tv_remark.setText(dataList.get(position).getRemark());
            mHolder.tv_dealtime.setText(sdf.format(date));
            // Money values go to setText as the bean returns them, with no rounding or currency
            // formatting.
            mHolder.tv_return.setText(dataList.get(position).getCommissionMoney());
            mHolder.tv_totalAmout.setText(dataList.get(position).getTotalMoney());
            // The rate is stored as a fraction and shown as a percentage; the decimal point is
            // shifted on the decimal value, so 0.5 shows as "50.0%" and 0.07 as "7.0%".
            String rate = String.valueOf(BigDecimal.valueOf(dataList.get(position).getCommissionRate()).movePointRight(2).doubleValue()) + '%';
            mHolder.tv_rate.setText(rate);
            return convertView;
        }

        class ViewHolder {
            TextView tv_remark, tv_dealtime, tv_return, tv_totalAmout, tv_rate;
        }

    }

    @Override
    protected void onDestroy() {
        // Detaches the callback before super.onDestroy, so the engine-wide singleton drops it
        // ahead of the base class teardown.
        HttpDataEngine.getInstance().removeCallBack(callBack);
        super.onDestroy();
    }

}
