/*
 * Lets a user request a verification code for a mobile number, then verify that code and move to
 * ResetPwdActivity with the returned psdId. Both requests run on worker threads through
 * HttpDataEngine, requestCheckCode with transaction 1 and CheckCodeThread with 2. Both share
 * callBackListener, which tells the replies apart by userContext 1 or 2. requestCheckCode also
 * runs a 30-second countdown, posting to codeHandler each second so the code button shows the
 * seconds left and stays disabled until it resets. dialogHandler gets message 0 before each
 * request and message 1 when a reply or error arrives.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.fennotix.framework.util.StringUtil;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.BaseActivity;
import com.pelveza.WeCB.api.TransactionCallback;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.PtlCallBack;
import com.pelveza.WeCB.util.ErrorCodeHandler;
import com.pelveza.WeCB.util.KillAllActivity;
import com.pelveza.WeCB.util.ToolBarUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_mobilephone;
    private EditText et_checkcode;
    Button btn_checkCode;
    private Button btn_next;
    /**
     * Both fields are read by the worker threads, so onClick sets them before starting a thread;
     * requesting a new code clears checkCode.
     */
    String bindMobile, checkCode = "";
    /**
     * Seconds left in the countdown: the worker thread writes it and codeHandler reads it on the
     * UI thread to build the button label.
     */
    int time;

    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgetpassword);
        KillAllActivity.addActivity(this);
        initView();
    }

    private void initView() {
        btn_checkCode = (Button) findViewById(R.id.btn_checkcode_forgetpwd);
        btn_checkCode.setOnClickListener(this);
        et_mobilephone = (EditText) findViewById(R.id.et_phone_forgetpwd);
        et_checkcode = (EditText) findViewById(R.id.et_checkcode_forgetpwd);
        btn_next = (Button) findViewById(R.id.btn_next_forgetpwd);
        btn_next.setOnClickListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(),R.string.forget_pwd);
        setSubActivity(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_checkcode_forgetpwd: {
                bindMobile = et_mobilephone.getText().toString();
                if (StringUtil.isEmpty(bindMobile)) {
                    showToast(getString(R.string.mobile_null));
                    break;
                }
                // Only numbers shorter than 11 characters are rejected. For example, a
                // 10-character entry shows the length error, while an entry of 12 or more
                // characters is accepted.
                if (bindMobile.length() < 11) {
                    showToast(getString(R.string.phone_length_error));
                    break;
                }
                // The dialog message is sent before the thread starts so the dialog is already up
                // when a fast reply sends message 1.
                dialogHandler.sendEmptyMessage(0);
                new requestCheckCode().start();
            }
            break;

            case R.id.btn_next_forgetpwd:
                bindMobile = et_mobilephone.getText().toString();
                checkCode = et_checkcode.getText().toString();
                if (com.pelveza.WeCB.util.StringUtil.stringIsNull(bindMobile)) {
                    showToast(getString(R.string.mobile_null));
                    break;
                }
                if (com.pelveza.WeCB.util.StringUtil.stringIsNull(checkCode)) {
                    showToast(getString(R.string.check_null));
                    break;
                }

                if (bindMobile.length() < 11) {
                    showToast(getString(R.string.phone_length_error));
                    break;
                }
                dialogHandler.sendEmptyMessage(0);
                new CheckCodeThread().start();
                break;

            default:
                break;
        }
    }


    /**
     * Created in a field initializer of the activity, so it handles messages on the main thread
     * and can touch the button. Message 0 restores the "get code" label and clickability, and
     * message 1 shows the remaining seconds and disables the button.
     */
    Handler codeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    btn_checkCode.setText(getString(R.string.huoqu));
                    btn_checkCode.setClickable(true);
                    break;
                case 1:
                    btn_checkCode.setText(time + getString(R.string.seconds));
                    btn_checkCode.setClickable(false);
                    btn_checkCode.setText(time + getString(R.string.seconds));
                    break;
            }
            super.handleMessage(msg);

        }
    };

    private class requestCheckCode extends Thread {

        public void run() {
            // The countdown starts whether or not the request succeeds. Thirty one-second passes
            // post labels for 30 down to 1, and message 0 then restores the button.
            time = 30;
            JSONObject json;
            checkCode = "";
            json = new JSONObject();
            try {
                json.put("bindMobile", bindMobile);
                HttpDataEngine.getInstance().doSendCheckCode(1, callBackListener, json);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            while (time > 0) {
                try {
                    codeHandler.sendEmptyMessage(1);
                    Thread.sleep(1000);
                    time--;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            codeHandler.sendEmptyMessage(0);
        }
    }


    /** The same replies for the api.ApiRequester calls of SendCodeThread and CheckCodeThread. */
    TransactionCallback callback = new ForgetPwdRequestCallback(this);

    PtlCallBack callBackListener = new PtlCallBack() {

        @Override
        public void onSuccess(int transID, Object message, Object userContext,
                              Object item) {
            dialogHandler.sendEmptyMessage(1);
            if (userContext.equals(1)) {
                showToast(getString(R.string.checkcoed_sended));
            } else if (userContext.equals(2)) {
                JSONObject js;
                try {
                    js = new JSONObject(message.toString());
                    String models = js.optString("models");
                    // optString returns an empty string for a missing key, so in practice only the
                    // emptiness test decides the branch.
                    if (models != null && !models.equals("")) {
                        js = new JSONObject(models);
                        String psdId = js.optString("psdId");
                        if (psdId != null && !psdId.equals("")) {
                            showToast(getString(R.string.check_code_successed));
                            Intent intent = new Intent(ForgetPwdActivity.this, ResetPwdActivity.class);
                            intent.putExtra("psdId", psdId);
                            startActivity(intent);
                            finish();
                        } else
                            showToast(getString(R.string.operation_error));
                    } else
                        showToast(getString(R.string.operation_error));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }

        @Override
        public void onError(int transID, Object error, Object userContext,
                            Object item) {
            dialogHandler.sendEmptyMessage(1);
            JSONObject js;
            try {
                js = new JSONObject(error.toString());
                String resultcode = js.optString("resultCode");
                if (resultcode == null || resultcode.equals("")) {
                    String result = js.optString("result");
                    if (result != null) {
                        // If "result" is missing, optString gives an empty string, new JSONObject
                        // throws, and the catch block shows the operation error instead.
                        String code = new JSONObject(result).optString("code");
                        String errorCode = ErrorCodeHandler.codeParser(
                                ForgetPwdActivity.this, code);
                        showToast(errorCode);
                    }
                } else {
                    if (resultcode.equals("-1")) {
                        showToast(getString(R.string.please_checkNet));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showToast(getString(R.string.operation_error));
            }

        }
    };


    /**
     * Sends one verification request with transaction 2; all handling of the outcome happens in
     * callBackListener.
     */
    private class CheckCodeThread extends Thread {

        @Override
        public void run() {
            JSONObject json = new JSONObject();
            try {
                json.put("bindMobile", bindMobile);
                json.put("checkNumber", checkCode);
                HttpDataEngine.getInstance().doCheckCode(2, callBackListener,
                        json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.run();
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering the listener keeps late replies from the worker threads from reaching this
        // finished activity.
        HttpDataEngine.getInstance().removeCallBack(callBackListener);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly and consumes the key, so the superclass back handling
        // never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

}
