/*
 * Parcelable factory for Image: createFromParcel calls the package-private Parcel constructor, and
 * newArray allocates a typed array, each through a helper method.
 */
package com.fennotix.ui.image_selector.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageCreator implements Parcelable.Creator<Image> {

    public Image createImage(Parcel source) {
        return new Image(source);
    }

    public Image[] newImageArray(int size) {
        return new Image[size];
    }

    @Override
    public Image createFromParcel(Parcel source) {
        return createImage(source);
    }

    @Override
    public Image[] newArray(int size) {
        return newImageArray(size);
    }

}
