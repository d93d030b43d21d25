/*
 * Keeps the skin activity's binder and service fields in step with the bound service: both are set
 * when the connection is made and set back to null when it drops, so callers must check for null.
 */
package com.pelveza.WeCB.subactivity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.pelveza.WeCB.module.ServiceBinder;

class SkinServiceConnection implements ServiceConnection {
    final SkinActivity activity;
    
    SkinServiceConnection(SkinActivity skinActivity) {
        activity = skinActivity;
    }
    
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The cast requires the service's onBind to return a ServiceBinder.
        activity.binder = (ServiceBinder) iBinder;
        activity.service = activity.binder.getService();
    }
    
    public void onServiceDisconnected(ComponentName componentName) {
        activity.binder = null;
        activity.service = null;
    }
}
