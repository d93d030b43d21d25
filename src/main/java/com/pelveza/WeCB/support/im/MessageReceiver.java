/*
 * Describes a chat target by display name, icon and receiver id, and is parcelable so it can
 * travel inside intents.
 */
package com.pelveza.WeCB.support.im;

import android.os.Parcelable;

public interface MessageReceiver extends Parcelable {

    public String targetName();

    public String icon();

    public Long receiverId();

}
