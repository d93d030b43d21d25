package com.sylerix.netEngine.pal;

import android.os.Parcelable;

/**
 * Base of the records that travel in a Parcel; each subclass writes and reads its own fields.
 */
public abstract class DataBaseInfo implements Parcelable {
}
