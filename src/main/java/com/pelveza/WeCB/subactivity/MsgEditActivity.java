/*
 * Sends a text message to one phone number through the server. initData reads the number from the
 * "phone" extra and registers request code 51. A click on sendMsg_btn checks the message field,
 * then SaveMsg posts phone and content under code 51. A successful reply shows the server message
 * and closes the screen, HTTP errors show the server message, and onDestroy removes the callback
 * from the shared HttpDataEngine.
 */
package com.pelveza.WeCB.subactivity;

import android.view.View;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.vu.MsgEditVu;
import com.pelveza.WeCB.util.StringUtil;
import com.pelveza.WeCB.util.ToolBarUtil;

import java.util.HashMap;

public class MsgEditActivity extends BasePresentActivity<MsgEditVu> implements View.OnClickListener{

    /**
     * Stays null when the intent carries no extras; SaveMsg then refuses to send.
     */
    String phone;


    @Override
    public void onVuCreated() {
        super.onVuCreated();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(), "短信编辑");
    }

    @Override
    protected void initData() {
        callBackImpl.addRequestCode(51);
        if (getIntent().getExtras() != null) {
            phone = getIntent().getStringExtra("phone");
        }
    }

    private void SaveMsg(String msg) {
        // Checked at send time rather than on start, so the screen opens even without a number and
        // only the send is blocked.
        if (StringUtil.stringIsNull(phone)) {
            showToast("号码有误");
        } else {
            showDialog();
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("phone", phone);
            map.put("content", msg);
            // Code 51 matches the one registered in initData and the case handled in
            // onHttpSuccess.
            HttpDataEngine.getInstance().SendSmsMsg(51, callBackImpl, map);
        }
    }


    BasePtlCallBack callBackImpl = new BasePtlCallBack() {

        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult, Integer code, Object item) {
            switch (code) {
                case 51:
                    dismissDialog();
                    showToast(taskResult.getMessage());
                    finish();
                    break;
            }
        }

        @Override
        public void onError(int transID, Object error, Object userContext, Object item) {
            dismissDialog();
            super.onError(transID, error, userContext, item);
        }


        @Override
        public void onHttpError(int transId, Integer code, TaskResult result, Object item) {
            showToast(result.getMessage());
        }
    };


    @Override
    public int getContentViewId() {
        return R.layout.activity_msg_edit;
    }

    @Override
    public Class<MsgEditVu> getVuClass() {
        return MsgEditVu.class;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendMsg_btn:

                if (StringUtil.stringIsNull(getVuInstance().getEt_msg())) {
                    showToast("发送的内容不能为空");
                } else {
                    // The message is trimmed before it is sent.
                    SaveMsg(getVuInstance().getEt_msg().getText().toString().trim());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removed before the activity is destroyed so the shared engine no longer holds this
        // callback.
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
        super.onDestroy();
    }
}
