/*
 * Carries a failed transfer's file id, file name, error code, resource id and description, and
 * flattens all five fields to an Android Parcel in a fixed order. Each constructor fills only some
 * fields and leaves the rest at 0 or null. The file id and name can also be set afterwards.
 */
package com.sylerix.netEngine.common;

import android.os.Parcel;
import android.os.Parcelable;

public class UpDownloadErrorInfo implements Parcelable {
    private int mErrorCode;

    private int mErrorResId;

    private long mFileId;

    private String mFileName;

    public int getErrorCode() {
        return mErrorCode;
    }

    public int getErrorResId() {
        return mErrorResId;
    }

    public long getFileId() {
        return mFileId;
    }

    public String getFileName() {
        return mFileName;
    }

    /**
     * Leaves the error code, resource id and description at 0 and null; no setter changes the code
     * later.
     */
    public UpDownloadErrorInfo(long fileId, String fileName) {
        mFileId = fileId;
        mFileName = fileName;
    }

    public UpDownloadErrorInfo(int errorCode, int resId) {
        mErrorCode = errorCode;
        mErrorResId = resId;
    }

    private String mDescription;

    public String getmDescription() {
        return mDescription;
    }

    /**
     * The file id stays 0 and the description stays null here.
     */
    public UpDownloadErrorInfo(String fileName, int errorCode, int resId) {
        mFileName = fileName;
        mErrorCode = errorCode;
        mErrorResId = resId;
    }

    public UpDownloadErrorInfo(int errorCode, int resId, String description) {
        mErrorCode = errorCode;
        mErrorResId = resId;
        mDescription = description;
    }

    public UpDownloadErrorInfo(String fileName, int errorCode, int resId,
            String description) {
        mFileName = fileName;
        mErrorCode = errorCode;
        mErrorResId = resId;
        mDescription = description;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public void setFileId(long fileId) {
        mFileId = fileId;
    }

    /**
     * Reads in the order writeToParcel writes: file id, name, code, resource id, description.
     */
    public UpDownloadErrorInfo(Parcel source) {
        mFileId = source.readLong();
        mFileName = source.readString();
        mErrorCode = source.readInt();
        mErrorResId = source.readInt();
        mDescription = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order must be matched in the Parcel constructor. Otherwise fields
        // shift: reading a string where a long was written corrupts every field read after it.
        dest.writeLong(mFileId);
        dest.writeString(mFileName);
        dest.writeInt(mErrorCode);
        dest.writeInt(mErrorResId);
        dest.writeString(mDescription);
    }

    /**
     * Named CREATOR because Android's parcel lookup requires that name; UpDownloadErrorInfoCreator
     * does the rebuilding.
     */
    public static final Parcelable.Creator CREATOR = new UpDownloadErrorInfoCreator();
}
