package com.fennotix.timepicker.wheelView;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Keeps the observers of a {@link WheelAdapter}; the items are the subclass's.
 */
public abstract class BaseWheelAdapter implements WheelAdapter {

    private final DataSetObservable observable = new DataSetObservable();

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    /**
     * Tells the wheels showing this adapter that its items changed.
     */
    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}
