/*
 * Handles replies for TargetProgressFragment. A successful code 75 hides loading, shows the
 * get_coupon_success message, sets RESULT_OK on the host activity and finishes it. Errors hide
 * loading and show the result's tag message.
 */
package com.pelveza.WeCB.fragment;

import android.app.Activity;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

class TargetProgressCallback extends ResponseDispatcher {
    final TargetProgressFragment fragment;

    TargetProgressCallback(TargetProgressFragment fragment, Activity context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onResultItem(int what, TaskResult result, Integer requestCode, Object extra) {
        switch (requestCode) {
            case 75:
                fragment.dismissLoading();
                fragment.showMessage(R.string.get_coupon_success);
                // The result is set before finish so the caller of this activity receives
                // RESULT_OK.
                fragment.getActivity().setResult(Activity.RESULT_OK);
                fragment.getActivity().finish();
                break;
        }
    }

    @Override
    public void onErrorItem(int what, Integer requestCode, TaskResult result, Object extra) {
        fragment.dismissLoading();
        // The activity stays open on error, so the user remains on this screen.
        fragment.showMessage(result.getTag());
    }
}
