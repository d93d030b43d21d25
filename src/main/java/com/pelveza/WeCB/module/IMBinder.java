package com.pelveza.WeCB.module;

import android.os.Binder;

public class IMBinder extends Binder {
    final IMService service;

    public IMBinder(IMService service) {
        this.service = service;
    }

    public IMService getService() {
        return service;
    }
}
