/*
 * Moves a product id and a SimpleTempState through an Android Parcel. writeToParcel writes the id
 * and then the nested state, and the package-private Parcel constructor reads them back in that
 * same order, so both sides must change together.
 */
package com.pelveza.WeCB.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleProduct implements Parcelable {

	long			id;
	SimpleTempState	mTemp;

	public SimpleProduct() {
		mTemp = new SimpleTempState();
	}

	public static final Parcelable.Creator<SimpleProduct>	CREATOR	= new Parcelable.Creator<SimpleProduct>() {
																		public SimpleProduct createFromParcel(Parcel source) {
																			return new SimpleProduct(source);
																		}

																		public SimpleProduct[] newArray(int size) {
																			return new SimpleProduct[size];
																		}
																	};

	@Override
	public boolean equals(Object o) {
		// Delegates to Object identity, so two instances with the same id are not equal.
		return super.equals(o);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeParcelable(mTemp, 0);
	}

	/*** 反序列化 */
	SimpleProduct(Parcel in) {
		this.id = in.readLong();
		this.mTemp = (SimpleTempState) in.readParcelable(SimpleTempState.class.getClassLoader());
	}
}
