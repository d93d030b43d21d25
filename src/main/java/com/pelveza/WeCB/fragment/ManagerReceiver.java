/*
 * Reacts to the broadcasts ManagerFragment registers for. A login shows or hides the
 * contact-manage entry depending on membership, hides the list, and sets the login flag so the
 * next onHiddenChanged reloads it. A purchase prunes the purchase module and refreshes the
 * adapter. A login-failed broadcast is ignored.
 */
package com.pelveza.WeCB.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelveza.WeCB.activity.ui.ManageFragment;

class ManagerReceiver extends BroadcastReceiver {

    final ManagerFragment fragment;

    ManagerReceiver(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.sylerix.WeCb.login".equals(intent.getAction())) {
            if (fragment.getUser().isMember()) {
                ((ManageFragment) fragment.getMvpView()).hideContactManage();
            } else {
                ((ManageFragment) fragment.getMvpView()).showContactManage();
            }
            fragment.getRecyclerView().setVisibility(View.GONE);
            fragment.setLoggedIn(true);
        } else if ("com.sylerix.WeCb.login_failed".equals(intent.getAction())) {
        } else if ("action.purchase".equals(intent.getAction())) {
            fragment.hidePurchaseModule();
            fragment.adapter.refresh();
        }
    }
}
