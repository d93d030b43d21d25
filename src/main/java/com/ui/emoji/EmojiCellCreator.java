/*
 * Rebuilds EmojiCell objects from a Parcel through EmojiCell's Parcel constructor and allocates
 * typed EmojiCell arrays, acting as EmojiCell.CREATOR for Android's Parcelable unmarshalling.
 */
package com.ui.emoji;

import android.os.Parcel;
import android.os.Parcelable;

final class EmojiCellCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel source) {
		return createCell(source);
	}

	@Override
	public Object[] newArray(int size) {
		return createCellArray(size);
	}

	public EmojiCell createCell(Parcel source) {
		return new EmojiCell(source);
	}

	public EmojiCell[] createCellArray(int size) {
		return new EmojiCell[size];
	}
}
