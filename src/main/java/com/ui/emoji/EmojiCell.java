/*
 * Parcelable emoji slot holding a drawable resource id and the text to insert. A default-built
 * cell keeps id 0 and null text, which marks an empty padding slot.
 */
package com.ui.emoji;

import android.os.Parcel;
import android.os.Parcelable;

public class EmojiCell implements Parcelable {
	private int resId;
	private String text;

	public static Parcelable.Creator CREATOR = new EmojiCellCreator();

	public EmojiCell() {

	}

	public EmojiCell(Parcel in) {
		resId = in.readInt();
		text = in.readString();
	}

	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}

	public void setText(String name) {
		this.text = name;
	}

	public String getText() {
		return text;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here must match the read order in the Parcel constructor.
		dest.writeInt(resId);
		dest.writeString(text);
	}
}
