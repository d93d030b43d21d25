/*
 * Records when a sync happened. checkSync stores the current time when no time has been saved yet
 * or when the saved one is more than 3,700,000 ms (about 61.7 minutes) old.
 */
package com.pelveza.WeCB.support.im;

import android.content.Context;
import android.os.Handler;

import com.pelveza.WeCB.api.ResponseDispatcher;

public class SyncTimeHandler extends Handler {

    final Context context;
    final MessagePostSupporter supporter;

    ResponseDispatcher callback = new NoopStatusCallback(SyncTimeHandler.this);

    public SyncTimeHandler(Context context,
                           MessagePostSupporter supporter) {
        this.context = context;
        this.supporter = supporter;
    }

    private void saveSyncTime() {
        Long syncTime = System.currentTimeMillis();
        SyncTimeStore.setSyncTime(context, syncTime);
    }

    public void checkSync() {
        long lastSyncTime = SyncTimeStore.getSyncTime(context);
        long nowSyncTime = System.currentTimeMillis();
        // For example, a stored value of 1,000,000 and a current time of 4,800,000 differ by
        // 3,800,000, so the time is overwritten; a gap of exactly 3,700,000 is not.
        if (lastSyncTime == 0 || (nowSyncTime - lastSyncTime > 3700000L)) {
            saveSyncTime();
        }
    }
}
