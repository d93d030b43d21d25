/*
 * Rebuilds UpDownloadErrorInfo objects from a Parcel and allocates typed arrays of them for
 * UpDownloadErrorInfo.CREATOR.
 */
package com.sylerix.netEngine.common;

import android.os.Parcel;
import android.os.Parcelable;

class UpDownloadErrorInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return new UpDownloadErrorInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new UpDownloadErrorInfo[size];
    }
}
