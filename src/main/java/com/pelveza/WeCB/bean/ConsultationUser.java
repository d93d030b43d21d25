/*
 * Holds a person's two display names and carries them between components as a Parcelable. The
 * Parcel constructor reads name then nickName, in the same order writeToParcel writes them, so the
 * two must change together.
 */
package com.pelveza.WeCB.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The author of a consultation or a reply.
 */
public class ConsultationUser implements Parcelable {

    /**
     * Android rebuilds instances through this field, and createFromParcel hands the Parcel to the
     * protected constructor.
     */
    public static final Creator<ConsultationUser> CREATOR = new Creator<ConsultationUser>() {

        @Override
        public ConsultationUser createFromParcel(Parcel source) {
            return new ConsultationUser(source);
        }

        @Override
        public ConsultationUser[] newArray(int size) {
            return new ConsultationUser[size];
        }
    };

    private String name;
    private String nickName;

    public ConsultationUser() {
    }

    /**
     * Either name may be null, because writeString and readString carry null through.
     */
    protected ConsultationUser(Parcel source) {
        name = source.readString();
        nickName = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(nickName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
