/*
 * Bound service that runs file transfers through the shared ApiRequester and hands itself out
 * through a ResBinder. onCreate registers request code 89 on its response callback and builds the
 * binder. startDownload sends a request under that code with the caller's progress listener and
 * keeps the returned transaction as the current task. onDestroy removes the callback from the
 * requester, and the other lifecycle hooks only log.
 */
package com.pelveza.WeCB.module;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.transaction.DownloadTransaction;
import com.pelveza.WeCB.transaction.ProgressListener;

import java.util.ArrayList;
import java.util.List;

public class ResService extends BaseService {
    public static final String TAG = ResService.class.getSimpleName();
    ResBinder binder;
    /**
     * Built at construction, so it exists when onCreate registers code 89 on it.
     */
    ResponseDispatcher callback = new ResCallback(this);
    DownloadTransaction currentTask;

    @Override
    public IBinder onBind(Intent intent) {
        log("onBind");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        callback.register(Integer.valueOf(89));
        binder = new ResBinder(this);
        log("onCreate");
    }

    @Override
    public void onDestroy() {
        ApiRequester.getInstance().removeListener(callback);
        super.onDestroy();
        log("onDestroy");
    }

    @Override
    public void onRebind(Intent intent) {
        log("onRebind");
        super.onRebind(intent);
    }


    @SuppressWarnings("deprecation")
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        log("onStart");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public DownloadTransaction startDownload(Context context, String url, ProgressListener listener) {
        // A raw list holding the single caller's listener; url is passed as both the third and the
        // last argument below.
        List list = new ArrayList<>();
        list.add(listener);
        // Each call replaces currentTask, so only the latest transaction is held.
        currentTask = ApiRequester.getInstance().uploadFilesWithContext(context,
                                                                        Integer.valueOf(89),
                                                                        callback,
                                                                        url,
                                                                        list,
                                                                        url);
        return currentTask;
    }

    public void log(String msg) {
        Log.d(TAG, msg);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        log("onTrimMemory " + level);
        // Only TRIM_MEMORY_UI_HIDDEN gets its own extra log line; every level is already logged
        // once above.
        switch (level) {
        /*
        * 用户将应用从显示界面移动的后台
        * */
        case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
            log("onTrimMemory TRIM_MEMORY_UI_HIDDEN");
            break;
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        log("onUnbind");
        // Returning true asks the system to call onRebind when clients bind again after all of
        // them have unbound.
        return true;
    }
}
