/*
 * Rebuilds Conversation objects from a Parcel for the Parcelable mechanism. The untyped
 * createFromParcel and newArray delegate to typed helpers, which call the Conversation(Parcel)
 * constructor or allocate an array.
 */
package com.pelveza.WeCB.db.Conversation;

import android.os.Parcel;
import android.os.Parcelable;

final class  ConversationCreator implements Parcelable.Creator {

    public Conversation createConversation(Parcel source) {
        return new Conversation(source);
    }

    public Conversation[] newConversationArray(int size) {
        return new Conversation[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createConversation(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newConversationArray(size);
    }
}
