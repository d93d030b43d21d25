/*
 * Runs the login screen. It checks the mobile number and password typed into the LoginVu form,
 * then sends them through HttpDataEngine as transaction 0. On success it stores the user in the
 * app, broadcasts a login action, saves the credentials through PwdManager and finishes with
 * RESULT_OK. Saved credentials fill the form at startup, and visitor login takes the same path
 * with an account read as JSON from PwdManager. The callback is registered with the request codes
 * in initData and removed from the engine in onDestroy.
 */
package com.pelveza.WeCB.activity;

import android.content.Intent;
import android.view.View;

import com.baidu.android.pushservice.PushManager;
import com.fennotix.framework.util.StringUtil;
import com.umeng.analytics.MobclickAgent;
import com.pelveza.WeCB.Manager.PwdManager;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.activity.vu.LoginVu;
import com.pelveza.WeCB.bean.LoginCache;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.ForgetPwdActivity;
import com.pelveza.WeCB.util.KillAllActivity;
import com.pelveza.WeCB.util.ToolBarUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BasePresentActivity<LoginVu> implements View.OnClickListener {

    /**
     * When this extra is true, initData opens the Loading activity on top of the login screen.
     */
    public static final String EXTRA_LOADING = "showLoading";
    public static final int MENU_ABOUT = 0x100;
    /**
     * These fields keep the last submitted credentials so that the success callback can save them.
     * Each call to login() overwrites them.
     */
    String mobile;
    String pwd;

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.login;
    }

    @Override
    public void onVuCreated() {
        KillAllActivity.addActivity(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void initData() {
        ToolBarUtil.addToolbarTitle(getToolBar(), R.string.login);

        if (getIntent().getBooleanExtra(EXTRA_LOADING, false)) {
            Intent intent = new Intent(this, Loading.class);
            startActivity(intent);
        }
        // The request codes are registered before any request is made. Only code 0 is handled in
        // the callback, and any other code falls through to default and is ignored.
        callbackListener.addRequestCode(0);
        callbackListener.addRequestCode(1000);
        CheckPrefPwd();
    }

    @Override
    public boolean willHideSoftKeyBoard() {
        return true;
    }

    @Override
    public Class<LoginVu> getVuClass() {
        return LoginVu.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }// onResume end

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStart() {
        PushManager.activityStarted(this);
        super.onStart();
    }

    /**
     * 检查保存的密码是否为空
     */
    private void CheckPrefPwd() {
        LoginCache cache = PwdManager.getLoginPwd(this);
        // The form is filled only when the cache reports itself available; otherwise the fields
        // are left as they are.
        if (cache.available()) {
            getVuInstance().setView(cache.getMobile(), cache.getPwd());
        }
    }

    BasePtlCallBack callbackListener = new BasePtlCallBack() {
        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult, Integer code,
                                  Object item) {
            switch (code) {
                case 0:
                    dismissDialog();
                    UserBean mUser = (UserBean) taskResult.getResultValue();
                    // If the user is null, the dialog is already dismissed but the activity stays
                    // open and no message is shown.
                    if (mUser != null) {
                        getApp().setUser(mUser);
                        Intent intent = new Intent();
                        intent.setAction("com.sylerix.WeCb.login");
                        sendBroadcast(intent);
                        // The cache is built from the fields set in login(), so a visitor login
                        // saves the visitor account here as well.
                        LoginCache cache = new LoginCache();
                        cache.setMobile(mobile);
                        cache.setPwd(pwd);
                        cache.setUserId(mUser.getId());
                        PwdManager.saveLoginPwd(LoginActivity.this, cache);
                        Intent result = new Intent();
                        // This tells any caller that started the screen for a result that login
                        // succeeded.
                        LoginActivity.this.setResult(RESULT_OK, result);
                        finish();
                    }

                    break;
                default:
                    break;
            }
        }

        @Override
        public void onHttpError(int transId, Integer code, TaskResult result,
                                Object item) {
            switch (code) {
                case 0:
                    dismissDialog();
                    // The server's message is shown and the screen stays open for another attempt.
                    showToast(result.getMessage());
                    break;
                default:
                    break;
            }
        }

    };

    private void login(String mobile, String psd) {
        this.mobile = mobile;
        pwd = psd;

        HttpDataEngine.getInstance().doLogin(0, callbackListener, mobile, psd);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_login:
                // The checks run in order: empty mobile, empty password, mobile under 11
                // characters, then password under 6. Only the first failure shows a toast, so a
                // 10-character mobile with an empty password reports the empty password.
                if (StringUtil.isEmpty(getVuInstance().getMobile())) {
                    showToast(getString(R.string.mobile_null));
                } else if (StringUtil.isEmpty(getVuInstance().getPwd())) {
                    showToast(getString(R.string.pwd_is_null));
                } else if (getVuInstance().getMobile().length() < 11) {
                    showToast(getString(R.string.phone_length_error));
                } else if (getVuInstance().getPwd().toString().length() < 6) {
                    showToast(getString(R.string.pwd_length_error));
                } else {
                    showDialog();
                    // The analytics event is recorded before the request is sent.
                    MobclickAgent.onEvent(this, "login");

                    login(getVuInstance().getMobile(), getVuInstance().getPwd());
                }
                break;

            case R.id.txt_lookaround_login:
                loginAsVisitor();
                break;

            case R.id.txt_forgetPwd_login:
                Intent intent = new Intent(this, ForgetPwdActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    void loginAsVisitor() {
        String str = PwdManager.getVisitorPWD(this);
        try {
            JSONObject json = new JSONObject(str);
            // optString returns an empty string for a missing key, so a missing field fails the
            // emptiness check below and nothing happens.
            String bindMobile = json.optString("bind_mobile");
            String pwd = json.optString("password");

            if (!StringUtil.isEmpty(bindMobile) && !StringUtil.isEmpty(pwd)) {
                showDialog();
                getVuInstance().setCheckBox(false);
                login(bindMobile, pwd);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        PushManager.activityStoped(this);
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before super.onDestroy so the engine stops holding it once the
        // activity is gone.
        HttpDataEngine.getInstance().removeCallBack(callbackListener);
        super.onDestroy();
    }
}
