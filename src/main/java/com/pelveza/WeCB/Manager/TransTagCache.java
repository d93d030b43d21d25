/*
 * Singleton that holds the TransTag list behind a WeakReference, so the list survives only while
 * some caller still holds it strongly. getList returns null once the list is collected. The empty
 * list made by the constructor has no other strong reference, so getList may return null even
 * before any setList. removeTag edits the referenced list in place.
 */
package com.pelveza.WeCB.Manager;

import com.pelveza.WeCB.bean.TransTag;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TransTagCache {
	Object lock = new Object();
	WeakReference listRef;
	static TransTagCache instance = null;

	private TransTagCache() {
		List list = new ArrayList();
		listRef = new WeakReference(list);
	}

	public static synchronized TransTagCache getInstance() {
		if (null == instance) {
			instance = new TransTagCache();
		}

		return instance;
	}

	public List<TransTag> getList() {
		return (List<TransTag>) listRef.get();
	}

	public void removeTag(TransTag tag) {
		if (tag != null) {
			List<TransTag> list = (List<TransTag>) listRef.get();

			if (list != null) {
				list.remove(tag);
			}
		}
	}

	public void setList(List list) {
		synchronized (lock) {
			if (listRef != null) {
				listRef.clear();

				listRef = null;
			}

			listRef = new WeakReference(list);
		}
	}
}
