/*
 * For key 58, closes the dialog and, if data came back, stores it as mCurrentPromotion and calls
 * setData on DistributionShopPromotionActivity. Other keys are ignored. onErrorItem shows the
 * result tag, and onError closes the dialog before deferring to the base dispatcher.
 */
package com.pelveza.WeCB.subactivity;

import com.pelveza.WeCB.bean.TransShopPromotion;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

class ShopPromotionCallback extends ResponseDispatcher {
    final DistributionShopPromotionActivity promotionActivity;
    
    ShopPromotionCallback(DistributionShopPromotionActivity distributionActivity) {
        promotionActivity = distributionActivity;
    }

    @Override
    public void onResultItem(int serial, TaskResult result, Integer key,
            Object extra) {
        switch (key) {
        case 58:{
            promotionActivity.dismissDialog();
            // With null data the dialog still closes but the previous promotion and screen stay as
            // they were.
            if(result.getData()!=null) {
                promotionActivity.mCurrentPromotion = (TransShopPromotion) result.getData();
                promotionActivity.setData();
            }
        }
            break;
        }
    }

    @Override
    public void onErrorItem(int serial, Integer key, TaskResult result,
            Object extra) {
        promotionActivity.showMessage(result.getTag());
    }
    
    @Override
    public void onError(int serial, Object code, Object message, Object extra) {
        promotionActivity.dismissDialog();
        super.onError(serial, code, message, extra);
    }
}
