/*
 * Tracks the binding to the app's local service for MainFragmentActivity. On connect it stores the
 * binder and the service obtained from it; on disconnect it sets both to null. Code that uses
 * clickBeautyService therefore has to allow for null.
 */
package com.pelveza.WeCB.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.pelveza.WeCB.module.LocalBinder;

class MainServiceConnection implements ServiceConnection {
    final MainFragmentActivity activity;

    MainServiceConnection(MainFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        activity.userService = (LocalBinder) iBinder;
        activity.clickBeautyService = activity.userService.getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        activity.userService = null;
        activity.clickBeautyService = null;
    }
}
