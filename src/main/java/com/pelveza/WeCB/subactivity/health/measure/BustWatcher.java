package com.pelveza.WeCB.subactivity.health.measure;

/**
 * Watches the bust field of BodyMeasureView (see FieldWatcher).
 */
class BustWatcher extends FieldWatcher {

    BustWatcher(BodyMeasureView view) {
        super(view.bustInput, view.deleteBust);
    }
}
