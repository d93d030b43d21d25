/*
 * Rebuilds TabContainerLayout.SavedState from a Parcel for the Parcelable framework.
 * createFromParcel and newArray only delegate to the named helpers, and newArray returns an array
 * of the given size whose entries are all null.
 */
package com.fennotix.ui.tab;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for the {@link android.os.Parcelable} object {@link TabContainerLayout.SavedState}
 */
final class SavedStateCreator implements Parcelable.Creator<TabContainerLayout.SavedState> {
    public TabContainerLayout.SavedState createSavedState(Parcel source) {
        return new TabContainerLayout.SavedState(source);
    }

    public TabContainerLayout.SavedState[] createSavedStateArray(int size) {
        return new TabContainerLayout.SavedState[size];
    }

    @Override
    public TabContainerLayout.SavedState createFromParcel(Parcel source) {
        return createSavedState(source);
    }

    @Override
    public TabContainerLayout.SavedState[] newArray(int size) {
        return createSavedStateArray(size);
    }

}
