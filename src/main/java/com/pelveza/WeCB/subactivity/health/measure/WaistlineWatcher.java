package com.pelveza.WeCB.subactivity.health.measure;

/**
 * Watches the waistline field of BodyMeasureView (see FieldWatcher).
 */
class WaistlineWatcher extends FieldWatcher {

    WaistlineWatcher(BodyMeasureView view) {
        super(view.waistlineInput, view.deleteWaistline);
    }
}
