package com.pelveza.WeCB.subactivity.health.measure;

/**
 * Watches the buttocks (hip) field of BodyMeasureView (see FieldWatcher).
 */
class ButtocksWatcher extends FieldWatcher {

    ButtocksWatcher(BodyMeasureView view) {
        super(view.buttocksInput, view.deleteButtocks);
    }
}
