/*
 * Parcelable creator for ChatTypeInBar.SaveState. createFromParcel builds the state through its
 * Parcel constructor, and newArray returns an array of the given size with every slot null.
 */
package com.pelveza.WeCB.view;

import android.os.Parcel;
import android.os.Parcelable;

final class SaveStateCreator implements Parcelable.Creator<ChatTypeInBar.SaveState> {

	public ChatTypeInBar.SaveState readSaveState(Parcel source) {
		return new ChatTypeInBar.SaveState(source);
	}

	public ChatTypeInBar.SaveState[] newSaveStateArray(int size) {
		return new ChatTypeInBar.SaveState[size];
	}

	@Override
	public ChatTypeInBar.SaveState createFromParcel(Parcel source) {
		return readSaveState(source);
	}

	@Override
	public ChatTypeInBar.SaveState[] newArray(int size) {
		return newSaveStateArray(size);
	}

}
