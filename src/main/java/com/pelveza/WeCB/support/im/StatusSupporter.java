/*
 * Runs the periodic online-status check on its own HandlerThread. start creates the thread and a
 * StatusHandler and queues the first run; stop quits the thread and drops pending runs; destroy
 * unregisters the response callback. The callback registered in the constructor stays in place
 * across start and stop until destroy is called.
 */
package com.pelveza.WeCB.support.im;

import android.content.Context;
import android.os.HandlerThread;

import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.util.LogUtils;

public class StatusSupporter {

    Context context;
    StatusHandler handler;
    HandlerThread thread;
    /**
     * Stops start from creating a second thread while one is already running.
     */
    boolean running;

    ResponseDispatcher callback = new StatusCallback(StatusSupporter.this);

    public StatusSupporter(Context context) {
        this.context = context.getApplicationContext();
        callback.register(247);
    }

    public void start() {
        if (!running) {
            thread = new HandlerThread(
                    "StatusSupporter.HandlerThread");
            thread.start();
            handler = new StatusHandler(StatusSupporter.this,
                    thread.getLooper());
            // The first check runs after the delay rather than immediately: 5 × 60 × 1000 =
            // 300,000 ms.
            handler.sendEmptyMessageDelayed(1000,
                    5 * 60 * 1000);
            running = true;
            log("start StatusSupporter");
        }
    }

    void log(String msg) {
        LogUtils.logError("StatusSupporter", msg);
    }

    public void stop() {
        running = false;
        if (thread != null) {
            thread.quit();
        }
        if (handler != null) {
            handler.removeMessages(1000);
            handler = null;
        }
        thread = null;
        handler = null;
        running = false;
        log("stop StatusSupporter");
    }

    public void destroy() {
        log("destroy StatusSupporter");
        ApiRequester.getInstance().removeListener(callback);
    }
}
