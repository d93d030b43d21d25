/*
 * Adapts ArrayList to the ValueStore interface by passing each store operation to the matching
 * list method, such as insertAt to add(int, E) and itemAt to get. findAll scans the whole list
 * through filterRange, which keeps only elements that implement ValueFilter and accept the given
 * argument.
 */
package com.fennotix.framework.collection.impl;

import com.fennotix.framework.collection.base.ValueFilter;
import com.fennotix.framework.collection.base.ValueStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LockedArrayList<E> extends ArrayList<E> implements ValueStore {
	
	/**
	 * Only filterRange takes this lock; the inherited ArrayList methods do not lock on it.
	 */
	final Object lock = new Object();

	public int lastIndex() {
		return size() - 1;
	}
	
	/**
	 * Both ends are inclusive. With start 0 and end -1, which findAll passes for an empty list,
	 * the loop does not run and the result is empty. Elements that are not ValueFilter instances,
	 * including null, are skipped.
	 */
	public List<E> filterRange(int start, int end, Object filter) {

		List<E> result = new ArrayList<E>();
		
		synchronized (lock) {			
			for (int i = start; i <= end; i++) {
				
				E value = itemAt(i);
				if (value instanceof ValueFilter && ((ValueFilter)value).filter(filter)) {
					result.add(value);
				}
			}
		}
		
		return result;
	}

	@Override
	public void insertAt(int index, Object value) {
		add(index, (E) value);
	}

	@Override
	public void append(Object value) {
		add((E) value);
	}

	@Override
	public void appendAll(Collection values) {
		addAll(values);
	}

	@Override
	public void setAt(int index, Object value) {
		set(index, (E) value);
	}

	@Override
	public void removeValue(Object value) {
		remove(value);
	}

	@Override
	public void removeItemAt(int index) {
		remove(index);
	}

	@Override
	public boolean containsValue(Object value) {
		return contains(value);
	}

	@Override
	public void clear() {
		super.clear();
	}

	@Override
	public E itemAt(int index) {
		return get(index);
	}

	@Override
	public List<E> findAll(Object filter) {
		return filterRange(0, lastIndex(), filter);
	}

	@Override
	public int indexOfValue(Object value) {
		return indexOf(value);
	}

	@Override
	public boolean isEmpty() {
		return super.isEmpty();
	}
}
