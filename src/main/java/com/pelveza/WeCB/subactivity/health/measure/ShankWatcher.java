package com.pelveza.WeCB.subactivity.health.measure;

/**
 * Watches the shank (calf) field of BodyMeasureView (see FieldWatcher).
 */
class ShankWatcher extends FieldWatcher {

    ShankWatcher(BodyMeasureView view) {
        super(view.shankInput, view.deleteShank);
    }
}
