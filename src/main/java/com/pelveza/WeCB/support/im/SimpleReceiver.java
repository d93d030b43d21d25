/*
 * Plain parcelable holder for a chat target's name, key and icon URL, exposed through
 * MessageReceiver. The Parcel constructor reads the fields in the same order writeToParcel writes
 * them, and CREATOR rebuilds instances through that constructor.
 */
package com.pelveza.WeCB.support.im;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleReceiver implements Parcelable, MessageReceiver {

    private String name;
    private Long receiverKey;
    private String iconUrl;

    SimpleReceiver(Parcel in) {
        this.name = in.readString();
        // The key is written with writeValue, so a null Long survives the round trip; readValue
        // needs a class loader that can load Long.
        this.receiverKey = (Long) in.readValue(Long.class.getClassLoader());
        this.iconUrl = in.readString();
    }

    public SimpleReceiver() {
    }

    public SimpleReceiver(String name, Long key, String icon) {
        this.name = name;
        this.receiverKey = key;
        this.iconUrl = icon;
    }

    @Override
    public String targetName() {
        return name;
    }

    @Override
    public String icon() {
        return iconUrl;
    }

    @Override
    public Long receiverId() {
        return receiverKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor: name, key, then icon.
        dest.writeString(this.name);
        dest.writeValue(receiverKey);
        dest.writeString(this.iconUrl);
    }

    public static final Parcelable.Creator CREATOR = new SimpleReceiverCreator();

}
