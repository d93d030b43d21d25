package com.fennotix.timepicker.wheelView2;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮的条目视图适配器. The wheel observes it and redraws on notifyDataChanged.
 */
public abstract class WheelAdapter {

    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getItemCount();

    /**
     * convertView is a row the wheel drew before, to be filled for index.
     */
    public abstract View getView(int index, View convertView, ViewGroup parent);

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public void notifyDataChanged() {
        observable.notifyChanged();
    }
}
