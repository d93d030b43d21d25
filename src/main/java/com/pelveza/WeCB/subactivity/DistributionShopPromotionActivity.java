/*
 * Shows a whole-shop promotion image and lets the user share either the promotion link or the
 * promotion picture to a WeChat chat or to Moments. initData loads the promotion with request 58
 * unless one was restored from saved state. The result is kept in mCurrentPromotion and drawn by
 * setData. A click records the share kind in type and opens DistributionShareActivity. The share
 * target later arrives as an EventBus string handled on a background thread, which downloads the
 * needed image and sends a SendMessageToWX request. A BaseResp event on the main thread closes the
 * progress dialog.
 */
package com.pelveza.WeCB.subactivity;

import com.sylerix.netEngine.framework.http.PalHttp;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.bean.TransShopPromotion;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.vu.ShopDistributionVu;
import com.pelveza.WeCB.util.BitmapUtil;
import com.pelveza.WeCB.util.ToolBarUtil;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

public class DistributionShopPromotionActivity extends BasePresentActivity<ShopDistributionVu> implements View
        .OnClickListener {

    /**
     * Saved in onSaveInstanceState and restored in onPresenterCreated; it stays null until request
     * 58 returns a value.
     */
    TransShopPromotion mCurrentPromotion;
    private IWXAPI api;
    private static final int THUMB_SIZE = 150;
    /**
     * 0 selects the link share and 1 the picture share; onClick sets it and
     * onEventBackgroundThread reads it.
     */
    int type = 0;

    @Override
    public void onVuCreated() {
        super.onVuCreated();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(), "整店分销");
    }

    @Override
    public void onPresenterCreated(Bundle savedInstanceState) {
        // When a promotion was saved, it is restored here; initData fetches only while
        // mCurrentPromotion is still null.
        if(savedInstanceState != null){
            mCurrentPromotion = (TransShopPromotion) savedInstanceState.getSerializable("promotion");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("promotion",mCurrentPromotion);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData() {
        // Code 58 is the only case handled by callBackImpl's onHttpSuccess.
        callBackImpl.addRequestCode(58);
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        EventBus.getDefault().register(this);
        if (mCurrentPromotion == null)
            queryPromotionMsg();
        else
            setData();
    }

    private void queryPromotionMsg() {
        showDialog();
        // The promotion request is sent with an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        HttpDataEngine.getInstance().Get_DistributionWhole(58,callBackImpl,map);
    }

    void setData() {
        if (mCurrentPromotion != null) {
            getVuInstance().setImg_promotion(mCurrentPromotion.getPicPromotion());
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_distribution_shop;
    }

    @Override
    public Class<ShopDistributionVu> getVuClass() {
        return ShopDistributionVu.class;
    }

    @Override
    public void onClick(View v) {
        // Both targets open the same share screen. The extra_type sent is the opposite of type:
        // the link sends 1 and the image sends 0.
        Intent intent = new Intent (this,DistributionShareActivity.class);
        switch (v.getId()){
            case R.id.link_distribution:
                type = 0;
                intent.putExtra("extra_type",1);
                startActivity(intent);
                break;
            case R.id.img_distribution:
                type = 1;
                intent.putExtra("extra_type",0);
                startActivity(intent);
                break;
        }
    }



    @Override
    public void onEventMainThread(Object event) {
        // Any BaseResp event, whatever its result, ends the dialog that a share opened.
        if (event instanceof BaseResp) {
            dismissDialog();
        }
    }

    @Override
    public void onEventBackgroundThread(Object event) {
        if ("send_to_friend".equals(event)) {
            if (type == 0)
                getUrlShare(false);
            else
                getPictrueShare(false);
        } else if ("send_to_circle".equals(event)) {
            if (type == 0)
                getUrlShare(true);
            else
                getPictrueShare(true);
        }
    }

    private void getPictrueShare(boolean isCircle) {
        if (mCurrentPromotion != null) {
            showDialog();
            String url = mCurrentPromotion.getPicPromotion();
            Bitmap bitmap;
            try {
                // The path is resolved through PalHttp.serverUrl, and the stream is closed in
                // finally even when decoding throws.
                InputStream in = new URL(PalHttp.serverUrl(url)).openStream();
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
                // The full bitmap becomes the shared image and a 150×150 copy the thumbnail. Any
                // exception, including a failed decode, lands in the catch, which dismisses the
                // dialog and sends nothing.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                WXImageObject imgObj = new WXImageObject(bitmap);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;
                msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true); // 设置缩略图
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = msg;
                req.scene = isCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            } catch (Exception e) {
                e.printStackTrace();
                dismissDialog();
            }
        }
    }

    private void getUrlShare(boolean isCircle) {
        if (mCurrentPromotion != null) {
            showDialog();
            // Title, description and URL all come from the promotion's link part; only the
            // thumbnail needs a download.
            String url = mCurrentPromotion.getLinkPromotion().getLinkUrl();
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = mCurrentPromotion.getLinkPromotion().getTitle();
            msg.description = mCurrentPromotion.getLinkPromotion().getDes();
            // A thumbnail failure does not stop the share: exceptions are only logged, and a null
            // decode leaves thumbData unset, so the link is still sent.
            try {
                InputStream in = new URL(PalHttp.serverUrl(mCurrentPromotion.getLinkPromotion().getImgUrl
                        ())).openStream();
                Bitmap thumb;
                try {
                    thumb = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
                if (thumb != null) {
                    // Scaled to THUMB_SIZE square with filtering before being turned into bytes.
                    Bitmap result = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                    msg.thumbData = BitmapUtil.bmpToByteArray(result, true); // 设置缩略图
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = isCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        }
    }


    private String buildTransaction(String type) {
        // Builds a transaction id as the prefix followed by the millisecond clock, e.g. "webpage"
        // plus the current millis; a null prefix gives just the number.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    BasePtlCallBack callBackImpl = new BasePtlCallBack() {
        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult, Integer code, Object item) {
            switch (code) {
                case 58:
                    dismissDialog();
                    // A null result keeps the previous promotion and image unchanged, while the
                    // dialog is dismissed either way.
                    if (taskResult.getResultValue() != null) {
                        mCurrentPromotion = (TransShopPromotion) taskResult.getResultValue();
                        setData();
                    }
            }
        }
        @Override
        public void onError(int transID, Object error, Object userContext, Object item) {
            // Closes the dialog first, then leaves the remaining error handling to the base
            // callback.
            dismissDialog();
            super.onError(transID, error, userContext, item);
        }

        @Override
        public void onHttpError(int transId, Integer code, TaskResult result, Object item) {
            showToast(result.getMessage());
        }
    };

    @Override
    protected void onStop() {
        dismissDialog();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Both the EventBus registration and the engine callback are released so neither keeps
        // this activity after it is destroyed.
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
        super.onDestroy();
    }
}
