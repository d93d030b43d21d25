package com.fennotix.framework.crash;

import android.app.Application;
import android.util.Log;

import com.fennotix.framework.util.CrashHandler;

/**
 * Uncaught-exception handler for an application. A throwable that shouldHandle accepts goes to
 * handleCrash; any other goes on to the handler that was the default before this one was made.
 */
public abstract class BaseCrashHandler implements CrashHandler {
    protected static String TAG = "CrashHandler";

    private Application application;
    private Thread.UncaughtExceptionHandler defaultHandler;

    public BaseCrashHandler(Application application) {
        this.application = application;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public abstract void handleCrash(Application application, Throwable e);

    public boolean shouldHandle(Throwable e) {
        return e != null;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        if (shouldHandle(e)) {
            Log.e(TAG, "uncaught exception in " + thread.getName(), e);
            handleCrash(application, e);
        } else if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, e);
        }
    }
}
