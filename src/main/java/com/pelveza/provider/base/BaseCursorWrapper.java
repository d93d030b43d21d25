/*
 * Base cursor wrapper that reads columns by name and caches each name's index after its first
 * lookup. It returns boxed values, so an SQL NULL comes back as null rather than zero.
 */
package com.pelveza.provider.base;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.Date;
import java.util.HashMap;

/**
 * View handle for reading the data under the cursor.
 */
public abstract class BaseCursorWrapper extends CursorWrapper {

	private final HashMap columnIndexCache;

	public BaseCursorWrapper(Cursor cursor) {
		super(cursor);
		// A capacity of four thirds of the column count with load factor 0.75 lets every column
		// fit without rehashing: 6 columns give capacity 8 and threshold 6.
		columnIndexCache = new HashMap(((cursor.getColumnCount() * 4) / 3), 0.75F);
	}

	protected int getCachedColumnIndex(String column) {
		Integer index = (Integer)columnIndexCache.get(column);
		if(index == null) {
			// Throws IllegalArgumentException if the cursor has no such column, and nothing is
			// cached in that case.
			int newIndex = getColumnIndexOrThrow(column);
			columnIndexCache.put(column, newIndex);
			return newIndex;
		} else {
			return index.intValue();
		}
	}

	public String getStringValue(String column) {
		int index = getCachedColumnIndex(column);
		return isNull(index) ? null : getString(index);
	}

	public Integer getIntegerValue(String column) {
		int index = getCachedColumnIndex(column);
		return isNull(index) ? null : Integer.valueOf(getInt(index));
	}

	public Long getLongValue(String column) {
		int index = getCachedColumnIndex(column);
		return isNull(index) ? null : Long.valueOf(getLong(index));
	}

	public Date getDateValue(String column) {
		int index = getCachedColumnIndex(column);
		return isNull(index) ? null : new Date(getLong(index));
	}

}
