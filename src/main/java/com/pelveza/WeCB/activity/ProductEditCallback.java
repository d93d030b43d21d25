package com.pelveza.WeCB.activity;

import android.app.Activity;

import com.pelveza.WeCB.Manager.SoftListCache;
import com.pelveza.WeCB.activity.ui.ProductEditFragment;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

import java.util.List;

/**
 * Results for ProductEditActivity: 229 acts on the selected products, and 226 loads the product
 * list.
 */
class ProductEditCallback extends ResponseDispatcher {
    final ProductEditActivity activity5;

    /**
     * realActivity goes to the ResponseDispatcher base; activity5 is the screen whose fields get
     * updated.
     */
    ProductEditCallback(ProductEditActivity activity, Activity realActivity) {
        super(realActivity);
        activity5 = activity;
    }

    @Override
    public void onResultItem(int taskId, TaskResult result, Integer tag, Object attachment) {
        switch (tag) {
            case 229:
                activity5.setPosition(500L);
                activity5.showMessage(result.getTag());
                // The selected keys are read before selectedProducts is cleared. Swapping these
                // two lines would pass an empty key list.
                activity5.productAdapter.swapItems(activity5.selectedProducts.getKeyList());
                activity5.selectedProducts.clear();
                activity5.refreshCount();
                break;
            case 226:
                List list = (List) result.getData();
                if (list != null) {
                    // The loaded list goes into SoftListCache as well as productList.
                    SoftListCache.getInstance().setList(list);
                    activity5.productList.clear();
                    activity5.productList.addAll(list);
                    ((ProductEditFragment) activity5.getPresenter()).refreshTabs();
                    activity5.productAdapter.notifyDataChanged();
                }
                // Runs even when no list arrived.
                activity5.refreshView();
                break;
        }
    }

    @Override
    public void onErrorItem(int taskId, Integer tag, TaskResult result, Object extra) {
        activity5.refreshView();
        activity5.showMessage(result.getTag());
    }
}
