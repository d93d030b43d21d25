/*
 * Parcelable description of an available app update: release notes, download URL, version string
 * and an update method code. forceUpdate and needUpdate both read that code. writeToParcel and the
 * Parcel constructor must handle the four fields in the same order so that a parcelled config
 * comes back intact.
 */
package com.pelveza.WeCB.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateConfig implements Parcelable {

    public static final int METHOD_NONE = 0;
    public static final int METHOD_FORCE = 1;
    public static final int METHOD_PROMPT = 2;

    /**
     * 更新说明
     */
    private String versionLog;

    private String url;

    /**
     * 版本号
     */
    private String version;/**
     * 升级方式,0 没有新版本，1 强制，2 提示
     */
    private int updateMethod;

    public boolean forceUpdate() {
        return updateMethod == METHOD_FORCE;
    }

    public int getUpdateMethod() {
        return updateMethod;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionLog() {
        return versionLog;
    }

    /**
     * True for every code except 0, so prompt (2), force (1) and any code outside the three
     * constants all count as needing an update.
     */
    public boolean needUpdate() {
        return updateMethod != METHOD_NONE;
    }

    public void setUpdateMethod(int updateMethod) {
        this.updateMethod = updateMethod;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionLog(String versionLog) {
        this.versionLog = versionLog;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is int, notes, URL, version. The Parcel constructor reads in that same
        // order, so reordering one side corrupts the other.
        dest.writeInt(updateMethod);
        dest.writeString(versionLog);
        dest.writeString(url);
        dest.writeString(version);
    }

    /**
     * Android rebuilds instances through this static field, while newArray only sizes an empty
     * array.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public UpdateConfig createFromParcel(Parcel in) {
            return new UpdateConfig(in);
        }

        public UpdateConfig[] newArray(int size) {
            return new UpdateConfig[size];
        }

    };

    public UpdateConfig() {
    }

    UpdateConfig(Parcel in) {
        this.updateMethod = in.readInt();
        this.versionLog = in.readString();
        this.url = in.readString();
        this.version = in.readString();
    }
}
