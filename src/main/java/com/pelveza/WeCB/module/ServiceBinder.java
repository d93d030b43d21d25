package com.pelveza.WeCB.module;

import android.os.Binder;

/**
 * Local binder of ResService.
 */
public class ServiceBinder extends Binder {
    final ResService service;

    public ServiceBinder(ResService service) {
        this.service = service;
    }

    public ResService getService() {
        return service;
    }
}
