package com.pelveza.WeCB.module;

class ResBinder extends ServiceBinder {

    ResBinder(ResService service) {
        super(service);
    }
}
