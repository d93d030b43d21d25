/*
 * Marks its ReportFragment as logged in on every intent it receives, so the fragment reloads its
 * data the next time it is shown.
 */
package com.pelveza.WeCB.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {
    final ReportFragment fragment;

    RefreshReceiver(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.setLoggedIn(true);
    }
}
