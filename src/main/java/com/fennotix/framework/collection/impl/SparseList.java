package com.fennotix.framework.collection.impl;

import android.util.SparseArray;

import com.fennotix.framework.collection.base.ValueFilter;
import com.fennotix.framework.collection.base.ValueStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * SparseArray used as a ValueStore. Keys stay sorted, so the negative keys from append come first,
 * and index arguments are positions in that order.
 */
public class SparseList<E> extends SparseArray<E> implements ValueStore {

	Object lock = new Object();
	// key handed to the next appended value
	private int nextKey = -4;

	public int lastIndex() {
		return size() - 1;
	}

	public List<E> filterRange(int start, int end, Object filter) {

		List<E> result = new ArrayList<E>();

		synchronized (lock) {
			for (int i = start; i <= end; i++) {
				E value = itemAt(i);
				if (value instanceof ValueFilter && ((ValueFilter) value).filter(filter)) {
					result.add(value);
				}
			}
		}
		
		return result;
	}

	@Override
	public void insertAt(int index, Object value) {
		// The value goes to this position and the ones from here on move up a position; the last
		// one takes the key after the last key.
		E moved = (E) value;
		for (int i = index; i < size(); i++) {
			E current = valueAt(i);
			setValueAt(i, moved);
			moved = current;
		}
		int key = size() == 0 ? nextKey : keyAt(size() - 1) + 1;
		if (key == nextKey) nextKey++;
		put(key, moved);
	}

	@Override
	public void append(Object value) {
		// Stores at the current key, then advances. The first append uses key -4.
		put(nextKey++, (E) value);
	}

	@Override
	public void appendAll(Collection values) {

		// Stores at the current key, then advances, as append does. Starting from nextKey -4, two
		// values go to keys -4 and -3, and nextKey is left at -2.
		Iterator itor = values.iterator();
		while (itor.hasNext()) {
			E e = (E) itor.next();
			putAt(nextKey++, e);
		}
	}

	@Override
	public void setAt(int index, Object value) {
		setValueAt(index, (E) value);
	}

	@Deprecated
	@Override
	public void removeValue(Object o) {

	}

	@Override
	public void removeItemAt(int index) {
		removeAt(index);
	}

	public void putAt(int key, E value) {
		put(key, value);
	}
	
	/**
	 * SparseArray.indexOfValue compares with ==, so this tests identity, not equals().
	 */
	@Override
	public boolean containsValue(Object value) {
		return (indexOfValue(value) >= 0);
	}

	@Override
	public void clear() {
		super.clear();
	}

	@Override
	public E itemAt(int index) {
		return valueAt(index);
	}

	@Override
	public List<E> findAll(Object filter) {
		return filterRange(0, lastIndex(), filter);
	}

	@Override
	public int indexOfKey(int location) {
		return super.indexOfKey(location);
	}

	@Override
	public int indexOfValue(Object value) {
		return super.indexOfValue((E) value);
	}
}
