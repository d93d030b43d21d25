/*
 * Typed factory behind ErrorInfo.CREATOR: it rebuilds an ErrorInfo from a Parcel and allocates
 * ErrorInfo arrays.
 */
package com.sylerix.netEngine.framework.http;

import android.os.Parcel;
import android.os.Parcelable;

class ErrorInfoCreator implements Parcelable.Creator<ErrorInfo> {

    @Override
    public ErrorInfo createFromParcel(Parcel source) {
        return new ErrorInfo(source);
    }

    @Override
    public ErrorInfo[] newArray(int size) {
        return new ErrorInfo[size];
    }
}
