package com.pelveza.WeCB.subactivity.health.measure;

/**
 * Watches the thigh field of BodyMeasureView (see FieldWatcher).
 */
class ThighWatcher extends FieldWatcher {

    ThighWatcher(BodyMeasureView view) {
        super(view.thighInput, view.deleteThigh);
    }
}
