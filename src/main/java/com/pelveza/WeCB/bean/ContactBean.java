/*
 * Holds one contact's details as plain strings (mobile, names, sex, several birthday forms,
 * address, description, profile) and lets Android pass that record between components through a
 * Parcel. Marshalling goes through writeToParcel, and unmarshalling goes through CREATOR, which
 * calls the Parcel constructor. Those two read and write the same thirteen strings in one fixed
 * order, so they must be changed together.
 */
package com.pelveza.WeCB.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactBean implements Parcelable {

    
    /**
     * Android finds this static field by name when it rebuilds ContactBean objects from a Parcel,
     * including arrays of them.
     */
    public static Creator CREATOR = new Creator() {
        
        @Override
        public ContactBean[] newArray(int size) {
            // Only allocates the array; its slots stay null until the framework fills them.
            return new ContactBean[size];
        }
        
        @Override
        public ContactBean createFromParcel(Parcel source) {
            return new ContactBean(source);
        }
    };
    
    /**
     * Every field starts as an empty string, so a bean made with the no-argument constructor
     * returns "" rather than null from its getters. The setters still accept null.
     */
    private String bindMobile = "";
    private String realName = "";
    private String nickName = "";
    private String sex = "";
    private String sexDesc = "";
    private String birthType = "";
    private String birthday = "";
    private String fullBirthDay = "";
    private String shortBirthDay = "";
    private String address = "";
    private String description = "";
    private String profile = "";
    
    private String birthdayString = "";
    
 
    public ContactBean() {
        
    }
    
    /**
     * Reads the strings in exactly the order writeToParcel writes them. If a field is inserted,
     * removed or moved in only one of the two methods, every later value shifts into the wrong
     * field. A null that was written comes back as null here, not as the empty-string default.
     */
    public ContactBean(Parcel source) {
        bindMobile = source.readString();
        realName = source.readString();
        nickName = source.readString();
        sex = source.readString();
        sexDesc = source.readString();
        birthType = source.readString();
        birthday = source.readString();
        fullBirthDay = source.readString();
        shortBirthDay = source.readString();
        address = source.readString();
        description = source.readString();
        profile = source.readString();
        birthdayString = source.readString();
    }

    public String getAddress() {
        return address;
    }

    public String getBindMobile() {
        return bindMobile;
    }

    public String getBirthType() {
        return birthType;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBirthdayString() {
        return birthdayString;
    }

    public String getDescription() {
        return description;
    }

    public String getFullBirthDay() {
        return fullBirthDay;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProfile() {
        return profile;
    }

    public String getRealName() {
        return realName;
    }

    public String getSex() {
        return sex;
    }

    public String getSexDesc() {
        return sexDesc;
    }

    public String getShortBirthDay() {
        return shortBirthDay;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    public void setBirthType(String birthType) {
        this.birthType = birthType;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBirthdayString(String birthdayString) {
        this.birthdayString = birthdayString;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFullBirthDay(String fullBirthDay) {
        this.fullBirthDay = fullBirthDay;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSexDesc(String sexDesc) {
        this.sexDesc = sexDesc;
    }

    public void setShortBirthDay(String shortBirthDay) {
        this.shortBirthDay = shortBirthDay;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors, which holds because only strings are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(bindMobile);
        dest.writeString(realName);
        dest.writeString(nickName);
        dest.writeString(sex);
        dest.writeString(sexDesc);
        dest.writeString(birthType);
        dest.writeString(birthday);
        dest.writeString(fullBirthDay);
        dest.writeString(shortBirthDay);
        dest.writeString(address);
        dest.writeString(description);
        dest.writeString(profile);
        dest.writeString(birthdayString);
    }
    
}
