/*
 * Rebuilds ProductCategory objects from a Parcel through its package-private Parcel constructor
 * and allocates arrays; it is exposed as ProductCategory.CREATOR.
 */
package com.pelveza.WeCB.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductCategoryCreator implements Parcelable.Creator {
	
	public ProductCategory createFromParcel(Parcel parcel) {
		return new ProductCategory(parcel);
	}

	public ProductCategory[] newArray(int size) {
		return new ProductCategory[size];

	}
}
