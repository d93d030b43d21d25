/*
 * Holds an image id and a file path and moves them through an Android Parcel. The Parcel
 * constructor reads the int and then the string, in the same order writeToParcel writes them, and
 * CREATOR hands reconstruction to HtmlImageInfoCreator.
 */
package com.sylerix.netEngine.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylerix.netEngine.pal.DataBaseInfo;

public class HtmlImageInfo extends DataBaseInfo {
    private int mImageId;

    private String mImagePath;

    public HtmlImageInfo(int id, String filePath) {
        mImageId = id;
        mImagePath = filePath;
    }

    public HtmlImageInfo(Parcel in) {
        mImageId = in.readInt();
        mImagePath = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getmImageId() {
        return mImageId;
    }

    public String getmImagePath() {
        return mImagePath;
    }

    public void setmImageId(int mImageId) {
        this.mImageId = mImageId;
    }

    public void setmImagePath(String mImagePath) {
        this.mImagePath = mImagePath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeInt(mImageId);
        dest.writeString(mImagePath);
    }

    /**
     * Android finds a parcelable's factory through a public static field named CREATOR, so this
     * name must stay.
     */
    public static final Parcelable.Creator CREATOR = new HtmlImageInfoCreator();
}
