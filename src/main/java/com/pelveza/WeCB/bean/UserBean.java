/*
 * Represents the signed-in user as string and boxed fields, with helpers that read the role and a
 * flag from them. The fields are public and also have getters and setters. getPowerType is the
 * exception: it parses the stored text into an int, which isMember, isEmployee and isShopManager
 * each compare against. Objects cross component boundaries as Parcelables, so the Parcel
 * constructor must read the fourteen fields in the order writeToParcel writes them.
 */
package com.pelveza.WeCB.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fennotix.framework.util.StringHelper;
import com.pelveza.WeCB.transaction.UrlHelper;

/**
 * The logged-in user, read from models.mobileUser of login.do (fastjson binds by setter name),
 * kept in the application, saved as JSON in the login prefs and passed in Bundles as "user".
 * powerType is the role: 1 member, 2 employee, 3 shop manager, 4 agent.
 */
public class UserBean implements Parcelable {

    /**
     * createFromParcel delegates to the protected Parcel constructor, and newArray only sizes an
     * empty array.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {

        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    public String id;
    public String bindMobile;
    public String realName;
    public String nickName;
    /**
     * Kept as text although it holds a number, so read it through getPowerType to get the parsed
     * role.
     */
    public String powerType;
    public String powerTypeDesc;
    public String profile;
    /**
     * shopId and commonFlag are boxed and can be null. They go through writeValue and readValue,
     * which keep null, while the other fields use writeString.
     */
    public Integer shopId;
    public String shopName;
    public String kmshopid;
    public String kmshopname;
    public Integer commonFlag;
    public String address;
    public String description;

    public UserBean() {
    }

    /**
     * A field added or reordered here without the same change in writeToParcel shifts every later
     * read.
     */
    protected UserBean(Parcel source) {
        id = source.readString();
        bindMobile = source.readString();
        realName = source.readString();
        nickName = source.readString();
        powerType = source.readString();
        powerTypeDesc = source.readString();
        profile = source.readString();
        shopId = (Integer) source.readValue(Integer.class.getClassLoader());
        shopName = source.readString();
        kmshopid = source.readString();
        kmshopname = source.readString();
        commonFlag = (Integer) source.readValue(Integer.class.getClassLoader());
        address = source.readString();
        description = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(bindMobile);
        dest.writeString(realName);
        dest.writeString(nickName);
        dest.writeString(powerType);
        dest.writeString(powerTypeDesc);
        dest.writeString(profile);
        dest.writeValue(shopId);
        dest.writeString(shopName);
        dest.writeString(kmshopid);
        dest.writeString(kmshopname);
        dest.writeValue(commonFlag);
        dest.writeString(address);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null for an empty profile path, else the full URL built by UrlHelper.buildBaseUrl.
     */
    public String getAbsoluteProfile() {
        return StringHelper.isEmpty(profile) ? null : UrlHelper.buildBaseUrl(profile);
    }

    /** The role number, 0 when powerType is missing or not a number. */
    public int getPowerType() {
        // Integer.parseInt throws NumberFormatException for null as well as for text like "abc" or
        // "", so all of those land on 0. " 3" with a leading space also fails and gives 0.
        try {
            return Integer.parseInt(powerType);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean isMember() {
        // Parses powerType on every call. A role of 0 matches none of these checks, so a user with
        // an unreadable powerType is neither member, employee nor shop manager.
        return getPowerType() == 1;
    }

    public boolean isEmployee() {
        return getPowerType() == 2;
    }

    public boolean isShopManager() {
        return getPowerType() == 3;
    }

    /** commonFlag 1: the purchase entry and the share dialog are offered to this user. */
    public boolean isCommonFlagAvaiable() {
        // Checked for null before unboxing, so a missing flag and any value other than 1 both give
        // false.
        return commonFlag != null && commonFlag == 1;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Takes the raw text while getPowerType returns the parsed int, so a value set here reads back
     * as 0 unless it is a plain integer.
     */
    public void setPowerType(String powerType) {
        this.powerType = powerType;
    }

    public String getPowerTypeDesc() {
        return powerTypeDesc;
    }

    public void setPowerTypeDesc(String powerTypeDesc) {
        this.powerTypeDesc = powerTypeDesc;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getKmshopid() {
        return kmshopid;
    }

    public void setKmshopid(String kmshopid) {
        this.kmshopid = kmshopid;
    }

    public String getKmshopname() {
        return kmshopname;
    }

    public void setKmshopname(String kmshopname) {
        this.kmshopname = kmshopname;
    }

    public Integer getCommonFlag() {
        return commonFlag;
    }

    public void setCommonFlag(Integer commonFlag) {
        this.commonFlag = commonFlag;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
