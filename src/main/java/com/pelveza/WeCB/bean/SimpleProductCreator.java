/*
 * Rebuilds SimpleProduct objects from a Parcel by passing it to the SimpleProduct(Parcel)
 * constructor, and allocates typed arrays of them.
 */
package com.pelveza.WeCB.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class SimpleProductCreator implements Parcelable.Creator {
	@Override
	public SimpleProduct createFromParcel(Parcel in) {
		return new SimpleProduct(in);
	}

	@Override
	public SimpleProduct[] newArray(int size) {
		return new SimpleProduct[size];
	}
}
