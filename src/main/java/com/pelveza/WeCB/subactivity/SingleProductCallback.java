/*
 * For key 59, closes the dialog and, if data came back, stores it as mCurrentPromotion and calls
 * setData on DistributionSingleProductActivity. Other keys are ignored. onErrorItem shows the
 * result tag, and onError closes the dialog before deferring to the base dispatcher.
 */
package com.pelveza.WeCB.subactivity;

import com.pelveza.WeCB.bean.TransShopPromotion;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

class SingleProductCallback extends ResponseDispatcher {
    final DistributionSingleProductActivity productActivity;
    
    SingleProductCallback(DistributionSingleProductActivity distributionActivity) {
        productActivity = distributionActivity;
    }

    @Override
    public void onResultItem(int serial, TaskResult result, Integer key,
            Object extra) {
        switch (key) {
        case 59:{
            productActivity.dismissDialog();
            // With null data the dialog still closes but the previous promotion and screen stay as
            // they were.
            if(result.getData()!=null) {
                productActivity.mCurrentPromotion = (TransShopPromotion) result.getData();
                productActivity.setData();
            }
        }
            break;
        }
    }
    
    @Override
    public void onErrorItem(int serial, Integer key, TaskResult result,
            Object extra) {
        productActivity.showMessage(result.getTag());
    }
    
    @Override
    public void onError(int serial, Object code, Object message, Object extra) {
        productActivity.dismissDialog();
        super.onError(serial, code, message, extra);
    }
}
