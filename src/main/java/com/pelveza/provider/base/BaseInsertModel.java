/*
 * Base for single-row inserts: subclasses fill the values map and name the content URI, and insert
 * hands both to the ContentResolver and returns the new row's URI.
 */
package com.pelveza.provider.base;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

/**
 * Data object useful for inserting a single row into the database.
 */
public abstract class BaseInsertModel {
	protected final ContentValues values = new ContentValues();

	public BaseInsertModel() {
	}

	public BaseInsertModel(Object source) {
	}

	public abstract Uri getContentUri();

	public ContentValues getValues() {
		return values;
	}

	public Uri insert(ContentResolver contentResolver) {
		return contentResolver.insert(getContentUri(), getValues());
	}

	public Long getLongValue(String key){
		// Null when the key is missing or its value can't be read as a long.
		return values.getAsLong(key);
	}
}
