/*
 * Applies server responses to the add-product screen by writing straight into the fields of
 * AddUserProductActivity and then redrawing its adapters. Type 205 loads the categories and their
 * series, 208 and 209 load pages of products, and 210 closes the screen once the product is added.
 * Failures show the server message, and for the product types they undo the paging step and clear
 * the loading flag.
 */
package com.pelveza.WeCB.activity;

import android.app.Activity;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.Manager.ListCache;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.Category;
import com.pelveza.WeCB.bean.InventoryProduct;
import com.pelveza.WeCB.bean.Pager;

import java.util.List;

/**
 * Keeps no state of its own; every change goes into the activity passed in.
 */
class AddUserProductCallback extends ResponseDispatcher {
    final AddUserProductActivity activity;

    AddUserProductCallback(AddUserProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultItem(int taskId, TaskResult result, Integer type, Object extra) {
        // The type is unboxed for the switch, so a null type throws NullPointerException; any type
        // not listed is ignored.
        switch (type) {
            // The category list replaces mCategories and is also stored in ListCache for other
            // screens to reuse.
            case 205:
                List list = (List) result.getData();
                if (list != null) {
                    activity.mCategories.clear();
                    activity.mCategories.addAll(list);
                    ListCache.getInstance().setList(list);
                }
                // Only the first category's subcategories are added, to the series list; nothing
                // happens when the category list is empty.
                if (activity.mCategories.size() > 0) {
                    Category brand = activity.mCategories.get(0);
                    activity.mSeriesList.addAll(brand.getSubCategories());
                }
                activity.mBrandsAdapter.notifyDataSetChanged();
                activity.mSeriesAdapter.notifyDataSetChanged();
                break;
            // 209 replaces the list, as on a first load or refresh; 208 appends the next page to
            // what is already shown.
            case 208:
            case 209:
                activity.isLoading = false;
                Pager pager = (Pager) result.getData();
                if (pager != null) {
                    List productList = pager.getList(InventoryProduct.class);
                    if (type == 209) {
                        activity.mList.clear();
                    }
                    activity.mList.addAll(productList);
                    // The page count comes from the server's last page number.
                    activity.mList.setPageCount(pager.getLastPageNumber());
                }
                // Redraws the list even when no page came back.
                activity.mAdapter.notifyDataSetChanged();
                activity.refreshView();
                break;
            // The add succeeded, so RESULT_OK is returned to the caller and the screen closes.
            case 210:
                activity.refreshView();
                activity.setResult(Activity.RESULT_OK);
                activity.showToast(R.string.add_product_success);
                activity.finish();
                break;
        }
    }

    @Override
    public void onErrorItem(int taskId, Integer type, TaskResult result, Object extra) {
        activity.showMessage(result.getTag());
        activity.refreshView();
        // Only the paging types undo the page step and clear isLoading, so that another load can
        // start.
        if (type == 208 || type == 209) {
            activity.mList.rollBackToPreIndex();
            activity.isLoading = false;
        }
    }
}
