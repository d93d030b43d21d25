/*
 * Response handler for TeamTargetFragment. Results for codes 93 and 92 take no action. An error
 * dismisses loading, stops refreshing, resets the load state and shows the tag message, so the
 * list can be reloaded.
 */
package com.pelveza.WeCB.fragment;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

class TeamTargetCallback extends ResponseDispatcher {
    final TeamTargetFragment fragment;

    TeamTargetCallback(TeamTargetFragment fragment) {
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
        fragment.dismissLoading();
        fragment.stopRefreshing();
        fragment.resetLoadState();
        fragment.showMessage(result.getTag());
    }
}
