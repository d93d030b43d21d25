/*
 * Handles responses for ProductPageFragment's paged product list, identified by the fragment's
 * request codes 228 and 227. A 228 result replaces pageList and a 227 result appends to it; either
 * one updates the page count and refreshes the adapter. Success and failure on these codes both
 * clear the loading flag and schedule a delayed request one second later.
 */
package com.pelveza.WeCB.fragment;

import android.app.Activity;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.SimplePage;
import com.pelveza.WeCB.bean.TransProduct;

import java.util.List;

class ProductPageCallback extends ResponseDispatcher {
    final ProductPageFragment fragment;

    ProductPageCallback(ProductPageFragment fragment,Activity activity) {
        super(activity);
        this.fragment = fragment;
    }


    @Override
    public void onResultItem(int index, TaskResult taskResult, Integer requestCode, Object tag) {
        // Responses with any other request code are ignored here.
        if( requestCode.intValue() == fragment.getRequestCode(228)||
        requestCode.intValue() ==fragment.  getRequestCode(227)) {
            SimplePage page = (SimplePage) taskResult.getData();
            if (page != null) {
                List<TransProduct> products = page.getList(TransProduct.class);
                if (products != null) {
                    // Example: a 228 response with 10 products leaves pageList holding exactly
                    // those 10. A 227 response with 10 products adds them after the ones already
                    // shown.
                    if (fragment.getRequestCode(228) == requestCode.intValue()) {
                        fragment.pageList.clear();
                    }
                    fragment.pageList.addAll(products);
                }
                // The page count is updated even when the page carries no product list.
                fragment.pageList.setPageCount(page.getTotalPage());
                fragment.refreshAdapter();
            }
            // This runs for every 228 or 227 response, including one whose page is null.
            fragment.loading = false;
            fragment.delayRequest(1000L);
        }
    }

    @Override
    public void onErrorItem(int index, Integer requestCode, TaskResult taskResult, Object tag) {
        fragment.delayRequest(1000L);
        fragment.loading = false;
        fragment.showMessage(taskResult.getTag());
        // Only list requests roll back pageList. The message and the delayed request apply to
        // every error.
        if (requestCode.intValue() == fragment.getRequestCode(228) ||
                requestCode.intValue() == fragment.getRequestCode(227)) {
            fragment.pageList.rollbackPage();
        }
    }
}
