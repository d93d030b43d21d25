/*
 * On a login or login-failed broadcast, MyselfFragment's unregisterCallback requests the power
 * type list again, the cached entries are emptied and the user's details are redrawn.
 */
package com.pelveza.WeCB.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginReceiver2 extends BroadcastReceiver {
    final MyselfFragment fragment;

    LoginReceiver2(MyselfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.unregisterCallback();
        fragment.characters.clear();
        fragment.refreshUserInfo();
    }
}
