/*
 * Abstract service base that gives subclasses lazy, cached access to the application object cast
 * to WeCBApplication.
 */
package com.pelveza.WeCB.module;

import android.app.Service;

public abstract class BaseService extends Service {
    WeCBApplication app;

    public WeCBApplication getApp() {
        if (app == null) {
            app = (WeCBApplication) getApplication();
        }
        return app;
    }
}
