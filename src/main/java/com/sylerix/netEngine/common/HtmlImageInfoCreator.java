/*
 * Rebuilds HtmlImageInfo objects from a Parcel and allocates typed arrays of them for
 * HtmlImageInfo.CREATOR.
 */
package com.sylerix.netEngine.common;

import android.os.Parcel;
import android.os.Parcelable;

class HtmlImageInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return new HtmlImageInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new HtmlImageInfo[size];
    }

}
