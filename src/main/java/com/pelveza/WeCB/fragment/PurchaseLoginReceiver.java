/*
 * Keeps the home screen in step with account broadcasts. A purchase resets whether the privilege
 * adapter shows the purchase item according to the user's common flag, and this is skipped when
 * there is no user. A login reloads the fragment.
 */
package com.pelveza.WeCB.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PurchaseLoginReceiver extends BroadcastReceiver {

    final HomeUiFragment owner;

    PurchaseLoginReceiver(HomeUiFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action.purchase".equals(intent.getAction())) {
            if (owner.getUser() != null) {
                owner.privilegeAdapter.setPurchaseVisible(owner.getUser().isCommonFlagAvaiable());
                owner.privilegeAdapter.refresh();
            }
        } else if ("com.sylerix.WeCb.login".equals(intent.getAction())) {
            owner.reload();
        }
    }
}
