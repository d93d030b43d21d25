/*
 * Receives API responses for EmployeeMemberFragment. Results for request codes 93 and 92 fall
 * through with no action, while any error resets the fragment's loading state and shows the
 * message carried in the result's tag.
 */
package com.pelveza.WeCB.fragment;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

class EmployeeMemberCallback extends ResponseDispatcher {
    final EmployeeMemberFragment fragment;

    EmployeeMemberCallback(EmployeeMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResultItem(int what, TaskResult result, Integer requestCode, Object extra) {
        switch (requestCode) {
            case 93:
            case 92:
                break;
        }
    }

    @Override
    public void onErrorItem(int what, Integer requestCode, TaskResult result, Object extra) {
        // The loading dialog, refresh spinner and load state are all wound down before the
        // message, so the list can be pulled again after a failure.
        fragment.dismissLoading();
        fragment.stopRefreshing();
        fragment.resetLoadState();
        fragment.showMessage(result.getTag());
    }
}
