package com.pelveza.WeCB.subactivity.health.measure;

/**
 * Watches the arm field of BodyMeasureView (see FieldWatcher).
 */
class ArmWatcher extends FieldWatcher {

    ArmWatcher(BodyMeasureView view) {
        super(view.armInput, view.deleteArm);
    }
}
