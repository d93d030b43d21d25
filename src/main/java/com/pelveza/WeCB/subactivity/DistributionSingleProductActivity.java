/*
 * Loads the promotion for one product id from the server, shows its promotion image, and shares
 * either the promotion link or the promotion picture to a WeChat chat or timeline. initData reads
 * the product id, registers request code 59 on callBackImpl, creates the IWXAPI handle, registers
 * with EventBus and sends the query. The callback stores the reply in mCurrentPromotion and calls
 * setData. onClick records the share kind in type and opens DistributionShareActivity, and the
 * later "send_to_friend" or "send_to_circle" event uses type to pick link or picture sharing;
 * onDestroy unregisters from EventBus and removes the callback.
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

public class DistributionSingleProductActivity extends BasePresentActivity<ShopDistributionVu> implements View.OnClickListener {
    public static final String EXTRA_STR="extra_str";
    /**
     * Stays null when the intent has no extras, and becomes "0" when extras exist but lack
     * EXTRA_STR; it is sent unchanged as the productId parameter.
     */
    String tagProductId;
    /**
     * 0 selects link sharing and 1 selects picture sharing; onClick writes it and
     * onEventBackgroundThread reads it, while the extra_type sent to the share screen uses the
     * opposite numbers.
     */
    int type=0;
    private IWXAPI api;
    /**
     * Both thumbnails are scaled to exactly 150x150, so non-square images are stretched rather
     * than cropped.
     */
    private static final int THUMB_SIZE = 150;
    TransShopPromotion mCurrentPromotion;
    /**
     * Only reply code 59 is handled here, and it reaches this callback only because initData
     * registers that code before the query is sent.
     */
    BasePtlCallBack callBackImpl = new BasePtlCallBack() {
        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult, Integer code, Object item) {
            switch (code){
                case 59:
                    dismissDialog();
                    // A null result leaves any earlier promotion, such as one restored from the
                    // saved state, in place and leaves the view unchanged.
                    if (taskResult.getResultValue()!=null){
                        mCurrentPromotion= (TransShopPromotion) taskResult.getResultValue();
                        setData();
                    }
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
    public void onVuCreated() {
        super.onVuCreated();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(),"单品分销");
    }


    @Override
    public void onPresenterCreated(Bundle savedInstanceState) {
        if (savedInstanceState!=null){
            // Restores the promotion written by onSaveInstanceState under the same "promotion"
            // key, so the share methods still have data after the activity is recreated.
            mCurrentPromotion= (TransShopPromotion) savedInstanceState.getSerializable("promotion");;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("promotion",mCurrentPromotion);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData() {
        if (getIntent().getExtras() != null) {
            tagProductId = getIntent().getExtras().getString(EXTRA_STR,"0");
        }
        // The code has to be registered before queryPromotionMsg runs, or the code-59 reply would
        // not be dispatched to onHttpSuccess.
        callBackImpl.addRequestCode(59);
        api= WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Registration is what delivers the onEventMainThread and onEventBackgroundThread calls;
        // onDestroy balances it with unregister.
        EventBus.getDefault().register(this);
        queryPromotionMsg();
    }
    void setData(){
        if (mCurrentPromotion!=null){
            getVuInstance().setImg_promotion(mCurrentPromotion.getPicPromotion());
        }
    }
    private void queryPromotionMsg(){
        showDialog();
        HashMap<String, String> map=new HashMap<String, String>();
        map.put("productId", tagProductId);
        HttpDataEngine.getInstance().Get_DistributionSingle(59,callBackImpl,map);
    }

    @Override
    public int getContentViewId() {
        return  R.layout.activity_distribution_shop;
    }
    @Override
    public Class<ShopDistributionVu> getVuClass() {
        return  ShopDistributionVu.class;
    }
    @Override
    public void onClick(View v) {
        // A single intent serves both buttons, and each branch sets type before starting the share
        // screen so the later share event knows which message to build.
        Intent intent=new Intent(this,DistributionShareActivity.class);
        switch (v.getId()){
            case R.id.link_distribution:
                type=0;
                intent.putExtra("extra_type",1);
                startActivity(intent);
                break;
            case R.id.img_distribution:
                type=1;
                intent.putExtra("extra_type",0);
                startActivity(intent);
                break;
        }
    }
    @Override
    public void onEventMainThread(Object event){
        // A BaseResp event is the share reply, and it closes the dialog that the share methods
        // opened.
        if (event instanceof BaseResp){
            dismissDialog();
        }
    }
    @Override
    public void onEventBackgroundThread(Object event){
        if ("send_to_friend".equals(event)){
            //发送到好友
            if (type==0){
                getUrlShare(false);
            }else{
                getPictrueShare(false);
            }
        }else if ("send_to_circle".equals(event)){
            //发送到朋友圈
            if (type==0){
                getUrlShare(true);
            }else{
                getPictrueShare(true);
            }
        }
    }
    /**
     * Downloads the full promotion image through PalHttp.serverUrl, sends the whole bitmap as the
     * image object, and sends a 150x150 copy as thumbData. Any exception closes the dialog and
     * sends nothing.
     */
    private void getPictrueShare(boolean isCircle){
        if (mCurrentPromotion!=null){
            showDialog();
            WXImageObject imgObj=null;
            String url=mCurrentPromotion.getPicPromotion();
            try{
                InputStream in=new URL(PalHttp.serverUrl(url)).openStream();
                Bitmap bitmap;
                try{
                    bitmap= BitmapFactory.decodeStream(in);
                }finally {
                    in.close();
                }
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                imgObj =new WXImageObject(bitmap);
                WXMediaMessage msg=new WXMediaMessage();
                msg.mediaObject=imgObj;
                msg.thumbData=BitmapUtil.bmpToByteArray(thumbBmp,true);
                SendMessageToWX.Req req=new SendMessageToWX.Req();
                req.transaction=buildTransaction("img");
                req.message=msg;
                // isCircle true targets the timeline scene, and false targets a one-to-one chat
                // session.
                req.scene=isCircle?SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }catch (Exception e){
                e.printStackTrace();
                dismissDialog();
            }


        }
    }
    /**
     * Builds a webpage message from the link's URL, title and description. If fetching or decoding
     * the thumbnail fails, the message is still sent without thumbData, unlike picture sharing.
     */
    private void getUrlShare(boolean isCircle){
        if (mCurrentPromotion!=null){
            showDialog();
            String url=mCurrentPromotion.getLinkPromotion().getLinkUrl();
            WXWebpageObject webpage=new WXWebpageObject();
            webpage.webpageUrl=url;
            WXMediaMessage msg=new WXMediaMessage(webpage);
            msg.title=mCurrentPromotion.getLinkPromotion().getTitle();
            msg.description=mCurrentPromotion.getLinkPromotion().getDes();
            try {
                InputStream in=new URL(PalHttp.serverUrl(mCurrentPromotion.getLinkPromotion().getImgUrl())).openStream();
                Bitmap thumb;
                try{
                    thumb=BitmapFactory.decodeStream(in);
                }finally {
                    in.close();
                }
                // decodeStream returns null for data it cannot decode, and then no thumbnail is
                // attached.
                if (thumb!=null){
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                    msg.thumbData=BitmapUtil.bmpToByteArray(thumbBmp,true);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            SendMessageToWX.Req req=new SendMessageToWX.Req();
            req.transaction=buildTransaction("webpage");
            req.message=msg;
            req.scene=isCircle?SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        }
    }
    private String buildTransaction(final String type) {
        // Makes the transaction id unique per send. For example, type "img" at millisecond 1234
        // gives "img1234"; a null type gives just "1234".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    @Override
    protected void onStop() {
        // Closes any share or loading dialog when the screen is hidden so that it does not stay up
        // while the activity is stopped.
        dismissDialog();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Removing the callback stops the engine from delivering a late code-59 reply to this
        // destroyed activity.
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
        super.onDestroy();
    }
}
