/*
 * Delivers privilege results and errors from ApiRequester to ManagerFragment, refilling its shared
 * privileges list for request code 9.
 */
package com.pelveza.WeCB.fragment;

import android.view.View;

import com.pelveza.WeCB.activity.ui.ManageFragment;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

import java.util.List;

class ManagerResponseCallback extends ResponseDispatcher {

    final ManagerFragment fragment;

    ManagerResponseCallback(ManagerFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResultItem(int requestId, TaskResult result, Integer requestCode, Object
            reserved) {
        switch (requestCode) {
            case 9:
                List privileges = (List) result.getData();
                // A null list keeps the old items. In either case the list is made visible again,
                // which undoes the GONE that ManagerReceiver sets on login, and loading is hidden.
                if (privileges != null) {
                    ((ManageFragment) fragment.getMvpView()).hideEmptyView();
                    fragment.privileges.clear();
                    fragment.privileges.addAll(privileges);
                    // Pruning runs before the refresh, so the adapter is not shown the purchase
                    // item for a user it is removed for.
                    fragment.hidePurchaseModule();
                    fragment.adapter.refresh();
                }
                fragment.getRecyclerView().setVisibility(View.VISIBLE);
                fragment.hideLoading();
                break;
            default:
                break;
        }
    }


    @Override
    public void onErrorItem(int requestId, Integer requestCode, TaskResult result, Object
            reserved) {
        fragment.hideLoading();
        fragment.showToast(result.getTag());
        // The empty view appears only when an error leaves no privileges at all. Otherwise the
        // existing items stay visible alongside the toast.
        if (fragment.privileges.size() == 0) {
            ((ManageFragment) fragment.getMvpView()).showEmptyView();
            if (requestCode == 151)
                return;
        }
    }
}
