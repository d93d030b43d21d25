/*
 * Merges paged product responses into SeriesProFragment.productList. The request codes are the
 * fragment's offsetRequestCode of 231 and 230. A 231 reply replaces the list and a 230 reply
 * appends to it; both set the total page count and redraw the LinearListView. Errors for those
 * codes step the page back so the same page can be requested again.
 */
package com.pelveza.WeCB.fragment;

import android.app.Activity;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.SimplePage;
import com.pelveza.WeCB.bean.TransProduct;
import com.pelveza.WeCB.fragment.view.LinearListView;

import java.util.List;

class SeriesProCallback extends ResponseDispatcher {
    final SeriesProFragment fragment;

    SeriesProCallback(SeriesProFragment fragment, Activity context) {
        super(context);
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResultItem(int what, TaskResult result, Integer requestCode, Object extra) {
        if (requestCode.intValue() == fragment.offsetRequestCode(231)
                || requestCode.intValue() == fragment.offsetRequestCode(230)) {
            SimplePage page = (SimplePage) result.getData();
            if (page != null) {
                List<TransProduct> list = page.getList(TransProduct.class);
                if (list != null) {
                    // Comparing the int with the Integer requestCode unboxes it, so this is a
                    // value comparison.
                    if (fragment.offsetRequestCode(231) == requestCode) {
                        fragment.productList.clear();
                    }
                    fragment.productList.addAll(list);
                }
                // The total page count is set whenever a page arrives, even if its list is null.
                fragment.productList.setPageCount(page.getTotalPage());
                fragment.updateList();
                ((LinearListView) fragment.getPresenter()).refreshView();
            }
            // The flag is cleared only for the two matched codes, and only after the list is
            // updated.
            fragment.loading = false;
        }
        // The dismiss is scheduled 1000 ms out for every result reaching this callback, whatever
        // its code.
        fragment.dismissLoadingDelayed(1000);
    }

    @Override
    public void onErrorItem(int what, Integer requestCode, TaskResult result, Object extra) {
        fragment.dismissLoadingDelayed(1000);
        fragment.loading = false;
        fragment.showMessage(result.getTag());
        if (requestCode.intValue() == fragment.offsetRequestCode(231)
                || requestCode.intValue() == fragment.offsetRequestCode(230)) {
            // Steps the page counter back one, so a later load asks for the failed page again.
            fragment.productList.previousPage();
        }
    }
}
