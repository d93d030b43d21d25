/*
 * Receives results that the WeChat SDK delivers to this activity and turns a successful login into
 * a bind request. onCreate and onNewIntent both hand the incoming intent to the SDK, which calls
 * onResp. Every response is first broadcast on EventBus. Then cancelled or failed results close
 * the activity, a share shows a toast, and an authorization code is posted to the server. The
 * server reply comes back through callBackImpl under request code 52, which stores the returned
 * user, broadcasts success and closes the activity.
 */
package com.pelveza.WeCB.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.activity.vu.ActivityDefaultVu;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class WXEntryActivity extends BasePresentActivity<ActivityDefaultVu> implements
        IWXAPIEventHandler {

    private IWXAPI api;
    Context context = this;

    private void handleIntent(Intent intent) {
        api.handleIntent(intent, this);
    }

    /** Closes the progress dialog of the bind request. */
    void dismissLoading() {
        dismissDialog();
    }

    @Override
    public void onVuCreated() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same app id is used to create the API object and to register it, and handleIntent
        // needs that object, so it must come after.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");

        api.handleIntent(getIntent(), this);

        // callBackImpl is a field initialized at construction, so it already exists here; 52 is
        // the same code BindWx sends and onHttpSuccess handles.
        callBackImpl.addRequestCode(52);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_ptrlist;
    }

    @Override
    protected void initData() {

    }

    @Override
    public Class<ActivityDefaultVu> getVuClass() {
        return ActivityDefaultVu.class;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result when an existing instance is
        // reused.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onReq(BaseReq req) {
        System.out.println("微信请求第三方");
        req.getType();
    }

    @Override
    public void onResp(BaseResp resp) {

        // Both events go out before the error code is checked, so subscribers hear about every
        // response, including cancellations.
        EventBus.getDefault().post(resp);
        EventBus.getDefault().post("bind_wx_dismiss");
        switch (resp.errCode) {
        case BaseResp.ErrCode.ERR_AUTH_DENIED:
            finish();
            break;
        case BaseResp.ErrCode.ERR_USER_CANCEL:
            finish();
            break;
        case BaseResp.ErrCode.ERR_OK:
            // 2: response to a message share
            if (ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == resp.getType()) {
                Toast.makeText(context, "分享成功", Toast.LENGTH_LONG).show();
                finish();

            } else {
                // Any successful response that is not a share is treated as a login authorization,
                // and its code is passed on to BindWx.
                final String code = ((SendAuth.Resp) resp).code;
                BindWx(code);
            }

            break;
        default:
            finish();
            break;
        }
    }

    private boolean isWxStateRight() {
        boolean isReady = false;
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "请先安装微信应用", Toast.LENGTH_SHORT).show();
            return isReady;
        } else if (api.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
            Toast.makeText(context, "请先更新微信应用", Toast.LENGTH_SHORT).show();

            return isReady;
        }
        isReady = true;
        return isReady;
    }

    private void ConnectToWX() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "example_app";
        api.sendReq(req);

    }

    @Override
    protected void onDestroy() {

        // Unregistering stops the engine from calling back into this destroyed activity.
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
        super.onDestroy();
    }

    BasePtlCallBack callBackImpl = new BasePtlCallBack(this) {

        @Override
        public void onError(int transID, Object error, Object userContext,
                Object item) {
            // Closes the progress dialog and the activity before the base class handles the error.
            dismissDialog();
            finish();
            super.onError(transID, error, userContext, item);

        }

        @Override
        public void onHttpError(int transId, Integer code, TaskResult result,
                Object item) {
            Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT)
                    .show();
        };

        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult,
                Integer code, Object item) {
            switch (code) {
            case 52:
                dismissDialog();

                UserBean userBean = (UserBean) taskResult.getResultValue();
                // A null result leaves the current user unchanged, but the success event is still
                // posted.
                if (userBean != null) {
                    getApp().setUser(userBean);
                }
                EventBus.getDefault().post("bind_wx_success");
                finish();
                break;

            default:
                break;
            }
        }

    };

    private void BindWx(String code) {
        // The dialog shown here is closed in onHttpSuccess or onError.
        showDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("code", code);

        HttpDataEngine.getInstance().BindWx(52,
                callBackImpl, map);
    }
}
