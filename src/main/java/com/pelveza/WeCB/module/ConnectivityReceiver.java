package com.pelveza.WeCB.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * When the network comes back, IMService checks its sync as the alarm would.
 */
class ConnectivityReceiver extends BroadcastReceiver {
    final IMService service;

    ConnectivityReceiver(IMService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected() && service.heartbeat != null) {
            service.heartbeat.checkSync();
        }
    }
}
