/*
 * Lets the Parcel framework rebuild MessageEntity: the raw createFromParcel and newArray calls
 * forward to typed helpers, which use the package-private Parcel constructor.
 */
package com.pelveza.WeCB.db.message;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageEntityCreator implements Parcelable.Creator {

	public MessageEntity createEntity(Parcel source) {
		return new MessageEntity(source);
	}

	public MessageEntity[] newEntityArray(int size) {
		return new MessageEntity[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createEntity(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newEntityArray(size);
	}
}
