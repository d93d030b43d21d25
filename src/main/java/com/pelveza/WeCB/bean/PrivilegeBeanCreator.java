/*
 * Rebuilds PrivilegeBean instances from a Parcel through their Parcel constructor and sizes arrays
 * for them.
 */
package com.pelveza.WeCB.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PrivilegeBeanCreator implements Parcelable.Creator {
	
	public PrivilegeBean createFromParcel(Parcel parcel) {
		return new PrivilegeBean(parcel);
	}

	public PrivilegeBean[] newArray(int size) {
		return new PrivilegeBean[size];

	}
}
