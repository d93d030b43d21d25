package com.pelveza.WeCB.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelveza.WeCB.activity.CommonPayActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat hands the result of a WeChat Pay request to this screen (the open SDK's wxapi contract). It
 * passes the result on to CommonPayActivity's WxPayReceiver ("result": paid or not) and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent result = new Intent(CommonPayActivity.ACTION_WX_PAY);
            result.setPackage(getPackageName());
            result.putExtra("result", resp.errCode == BaseResp.ErrCode.ERR_OK);
            sendBroadcast(result);
        }
        finish();
    }
}
