/*
 * Buffers puts and removes in a map and applies them all at once on commit. The commit holds a
 * lock on the store while it builds a new map from the store's data, replaces the store's map and
 * writes the file.
 */
package com.galnelor.cache;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Editor of an {@link XmlStore}. A removed key is kept as a null value until commit.
 */
final class EditorImpl implements SharedPreferences.Editor {

	private final XmlStore store;
	/**
	 * One entry per key, so the last put or remove of a key before commit wins; a null value means
	 * remove.
	 */
	private final Map<String, Object> changes = new HashMap<String, Object>();

	EditorImpl(XmlStore store) {
		this.store = store;
	}

	@Override
	public SharedPreferences.Editor putString(String key, String value) {
		changes.put(key, value);
		return this;
	}

	@Override
	public SharedPreferences.Editor putLong(String key, long value) {
		changes.put(key, value);
		return this;
	}

	@Override
	public SharedPreferences.Editor remove(String key) {
		changes.put(key, null);
		return this;
	}

	/**
	 * Returns whether the file was written.
	 */
	@Override
	public boolean commit() {
		synchronized (store) {
			// Changes are applied to a copy, and the store gets the whole new map through setData.
			Map map = new HashMap(store.data);
			for (Iterator<Map.Entry<String, Object>> it = changes.entrySet().iterator(); it.hasNext(); ) {
				Map.Entry<String, Object> change = it.next();
				// A putString with a null value therefore removes the key as well.
				if (change.getValue() == null) {
					map.remove(change.getKey());
				} else {
					map.put(change.getKey(), change.getValue());
				}
			}
			store.setData(map);
			// Cleared before saving, so a failed write still leaves the changes in the store's
			// data and the editor empty.
			changes.clear();
			return store.save();
		}
	}
}
