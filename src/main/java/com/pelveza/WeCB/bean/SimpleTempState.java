/*
 * Holds one selection flag that can travel through an Android Parcel: writeToParcel stores it as a
 * single byte, and CREATOR rebuilds it through the private Parcel constructor.
 */
package com.pelveza.WeCB.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleTempState implements Parcelable, TempState {


	boolean isSelected;

	public SimpleTempState() {
	}

	public SimpleTempState(boolean isSelected) {
		this.isSelected = isSelected;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes 1 for true and 0 for false; the Parcel constructor reads any nonzero byte back as
		// true, so these two sides must stay in step.
		dest.writeByte(isSelected ? (byte) 1 : (byte) 0);
	}

	private SimpleTempState(Parcel in) {
		isSelected = in.readByte() != 0;
	}

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		public SimpleTempState createFromParcel(Parcel in) {
			return new SimpleTempState(in);
		}

		@Override
		public SimpleTempState[] newArray(int size) {
			return new SimpleTempState[size];
		}
	};
}
