/*
 * Builds a content-provider query. Subclasses add conditions that append SQL text to a selection
 * string and "?" arguments to a list. query sends these, the URI from buildUri and a sort order to
 * the ContentResolver, and wraps any cursor in the subclass's BaseCursorWrapper. Conditions are
 * not joined automatically, so callers put and() between them.
 */
package com.pelveza.provider.base;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Convenience class to build type-safe data queries.
 */
public abstract class BaseQueryBuilder {
	private final StringBuilder selection = new StringBuilder();
	private final List selectionArgs = new ArrayList(5);

	String sortOrder;
	Boolean distinct;
	Integer limit;
	String pathPrefix;
	String pathSegment;

	public void orderByDescending(String column){
		sortOrder = " " + column + "  DESC ";
	}

	public BaseCursorWrapper query(ContentResolver contentResolver, String[] projection) {
		return query(contentResolver, projection, getSortOrder());
	}

	public BaseCursorWrapper query(ContentResolver contentResolver, String[] projection,
								   String sortOrder) {
		Cursor cursor = contentResolver.query(buildUri(), projection, getSelection(),
				getSelectionArgs(), sortOrder);
		// A null cursor from the resolver is passed back as null.
		return cursor != null ? wrapCursor(cursor) : null;
	}

	protected abstract BaseCursorWrapper wrapCursor(Cursor cursor);

	protected abstract Uri getContentUri();

	/**
	 * Turns values into the strings the provider compares: dates as epoch milliseconds, booleans
	 * as "1" or "0", enums by ordinal, and anything else by String.valueOf.
	 */
	private String toQueryValue(Object o) {
		if (o instanceof Date) {
			return String.valueOf(((Date) o).getTime());
		}
		if (o instanceof Boolean) {
			return ((Boolean) o).booleanValue() ? "1" : "0";
		}
		if (o instanceof Enum) {
			return String.valueOf(((Enum) o).ordinal());
		}
		return String.valueOf(o);
	}

	/**
	 * Example: key "type" with {1, 2} appends "type IN (?,?)" and the args "1","2"; {3} appends
	 * "type=?"; a null array or {null} appends "type IS NULL" with no argument.
	 */
	protected void addCondition(String key, Object[] value) {
		int len;

		selection.append(key);
		if (value == null) {
			selection.append(" IS NULL");
		} else if ((len = value.length) > 1) {
			selection.append(" IN (");
			for (int i = 0; i < len; i++) {
				selection.append("?");
				if (i < len - 1) {
					selection.append(",");
				}
				selectionArgs.add(toQueryValue(value[i]));
			}
			selection.append(")");
		} else if (value[0] == null) {
			selection.append(" IS NULL");
		} else {
			selection.append("=?");
			selectionArgs.add(toQueryValue(value[0]));
		}
	}

	public BaseQueryBuilder and() {
		selection.append(" AND ");
		return this;
	}

	/**
	 * Get the selection formed by the calling of addCondition().
	 */
	public String getSelection() {
		return selection.toString();
	}

	/**
	 * Get the selectionArgs formed by the calls to addCondition().
	 */
	public String[] getSelectionArgs() {
		int size = selectionArgs.size();
		// Returns null rather than an empty array when no condition added arguments.
		return size == 0 ? null : (String[]) selectionArgs.toArray(new String[size]);
	}


	public String getSortOrder() {
		return sortOrder;
	}

	/**
	 * Decorates the base URI in a fixed order (distinct, path prefix, path segment, limit) and
	 * skips any of them that is unset.
	 */
	public Uri buildUri() {
		Uri uri = getContentUri();
		if (distinct != null) {
			uri = BaseContentProvider.appendDistinct(uri, distinct.booleanValue());
		}
		if (pathPrefix != null) {
			uri = BaseContentProvider.appendPathPrefix(uri, pathPrefix);
		}
		if (pathSegment != null) {
			uri = BaseContentProvider.appendPathSegment(uri, pathSegment);
		}
		if (limit != null) {
			uri = BaseContentProvider.appendLimit(uri, String.valueOf(limit));
		}
		return uri;
	}
}
