/*
 * Routes the two responses that CommonProductFragment requests back into that fragment. The
 * product list (id 253) refills the fragment's shared products list and resets the selection to
 * the first row. The system coupon (id 254) is stored on the fragment and shown as a discount.
 * Both cases write fragment fields that effectivePrice and onBuy read later, so what they display
 * depends on which response has already arrived.
 */
package com.pelveza.WeCB.fragment;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.CommonProduct;
import com.pelveza.WeCB.bean.Coupon;
import com.pelveza.WeCB.ui.SoftwareDiscountView;

import java.util.List;

@SuppressWarnings("unchecked")
class CommonProductCallback extends ResponseDispatcher {

    final CommonProductFragment fragment;

    CommonProductCallback(CommonProductFragment fragmentParam) {
        this.fragment = fragmentParam;
    }

    @Override
    public void onResultItem(int status, TaskResult result, Integer stringResId,
            Object requestData) {
        switch (stringResId) {
            case 253:
                fragment.hideProgress();
                // A null list leaves the rows already held in place, and the amount below is still
                // computed from them.
                List<CommonProduct> productList = (List<CommonProduct>) result.getData();
                if (productList != null) {
                    fragment.products.clear();
                    fragment.products.addAll(productList);
                }
                // The amount shown is the first product's price less any coupon already stored,
                // e.g. 99.0 minus 10.0 displays "89.0".
                if (fragment.products != null && fragment.products.size() > 0) {
                    ((SoftwareDiscountView) fragment.getViewDelegate()).setAmount(String.valueOf(fragment
                            .effectivePrice(fragment.products.get(0))));
                }
                // Selection returns to row 0 after every list load, so it matches the price just
                // displayed.
                fragment.adapter.setSelectedPosition(0);
                fragment.refreshList();
                ((SoftwareDiscountView)fragment.getViewDelegate()).resizeList();
                break;
            case 254:
                Coupon coupon = (Coupon) result.getData();
                if (coupon != null) {
                    // A coupon with no amount shows a discount of "0". A null coupon hides the
                    // discount and keeps whatever coupon the fragment already held.
                    fragment.coupon = coupon;
                    ((SoftwareDiscountView)fragment.getViewDelegate()).setDiscount(fragment.coupon.getAmount() == null ? "0"
                            : fragment.coupon.getAmount().toString());
                } else {
                    ((SoftwareDiscountView)fragment.getViewDelegate()).hideDiscount();
                }
                break;
        }
    }

    @Override
    public void onErrorItem(int status, Integer stringResId, TaskResult result, Object requestData) {
        // Either request failing ends the progress display and toasts the result tag.
        fragment.hideProgress();
        fragment.showToast(result.getTag());
    }
}
