package com.galnelor.cache;

import java.util.Map;

/**
 * Key-value store kept in a file; changes go through an {@link Editor}.
 */
public interface SharedPreferences {

	Map getAll();

	long getLong(String key);

	String getString(String key, String defValue);

	boolean exists();

	Editor edit();

	/**
	 * Collects changes; commit applies them to the store and writes its file.
	 */
	interface Editor {

		Editor putString(String key, String value);

		Editor putLong(String key, long value);

		Editor remove(String key);

		boolean commit();
	}
}
