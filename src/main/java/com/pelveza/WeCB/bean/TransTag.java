/*
 * Tag record that a TransProduct receives from JSON and carries inside its own parcel. Apart from
 * plain accessors, it has toString, which returns the tag name alone, and Parcelable support whose
 * write and read order must match field by field.
 */
package com.pelveza.WeCB.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TransTag implements Parcelable {

    long id;
    String tagName;
    String type;
    Integer orderIndex;
    Long userId;
    Boolean isShow;
    Long openAccountId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Boolean isShow() {
        return isShow;
    }

    public void setIsShow(Boolean isShow) {
        this.isShow = isShow;
    }

    public Long getOpenAccountId() {
        return openAccountId;
    }

    public void setOpenAccountId(Long openAccountId) {
        this.openAccountId = openAccountId;
    }

    /**
     * Returns the raw tagName, so string use of a tag shows only its name, and this returns null
     * when no name is set.
     */
    @Override
    public String toString() {
        return tagName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The primitive id is boxed to a Long by writeValue; the Parcel constructor casts it back
        // and unboxes it. The seven writes must stay in the same order as the seven reads there.
        dest.writeValue(this.id);
        dest.writeString(this.tagName);
        dest.writeString(this.type);
        dest.writeValue(this.orderIndex);
        dest.writeValue(this.userId);
        dest.writeValue(this.isShow);
        dest.writeValue(this.openAccountId);
    }

    public TransTag() {
    }

    /**
     * Reads back in the order writeToParcel wrote; the id cast unboxes a Long, which is present
     * because the write side boxes a primitive that is never null.
     */
    private TransTag(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.tagName = in.readString();
        this.type = in.readString();
        this.orderIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userId = (Long) in.readValue(Long.class.getClassLoader());
        this.isShow = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.openAccountId = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android calls this static CREATOR when TransProduct reads its tag with readParcelable.
     */
    public static final Parcelable.Creator<TransTag> CREATOR = new Parcelable.Creator<TransTag>() {
        public TransTag createFromParcel(Parcel source) {
            return new TransTag(source);
        }

        public TransTag[] newArray(int size) {
            return new TransTag[size];
        }
    };
}
