/*
 * Rebuilds SimpleReceiver objects and arrays from parcels for SimpleReceiver.CREATOR. Each
 * interface method forwards to a public helper that does the actual work.
 */
package com.pelveza.WeCB.support.im;

import android.os.Parcel;
import android.os.Parcelable;

final class SimpleReceiverCreator implements Parcelable.Creator {

    @Override
    public SimpleReceiver createFromParcel(Parcel source) {
        return newReceiver(source);
    }

    public SimpleReceiver newReceiver(Parcel in) {
        return new SimpleReceiver(in);
    }

    @Override
    public SimpleReceiver[] newArray(int size) {
        return newArray2(size);
    }

    public SimpleReceiver[] newArray2(int size) {
        return new SimpleReceiver[size];
    }

}
