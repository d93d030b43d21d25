/*
 * Routes the coupon-claim reply for request code 75 back to CouponDetailFragment: success closes
 * the host activity with RESULT_OK, and any failure hides the loading indicator and shows the
 * error carried in the result's tag.
 */
package com.pelveza.WeCB.fragment;

import android.app.Activity;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

class CouponDetailCallback extends ResponseDispatcher {
    final CouponDetailFragment fragment;

    CouponDetailCallback(CouponDetailFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onResultItem(int result, TaskResult taskInfo, Integer what, Object flowData) {
        switch (what) {
            case 75:
                fragment.hideLoading();
                fragment.showToast(R.string.get_coupon_success);
                // RESULT_OK is set before finish() so the activity that opened this screen can
                // tell the claim succeeded.
                fragment.getActivity().setResult(Activity.RESULT_OK);
                fragment.getActivity().finish();
                break;
        }
    }

    @Override
    public void onErrorItem(int result, Integer what, TaskResult taskInfo, Object flowData) {
        fragment.hideLoading();
        fragment.showError(taskInfo.getTag());
    }
}
