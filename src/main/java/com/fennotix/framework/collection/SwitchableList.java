/*
 * Presents a java.util.List and ValueStore front over one backing store chosen at construction: an
 * array-backed LockedArrayList by default, or a key-indexed SparseList when asked. Store calls
 * such as insertAt, append and itemAt pass straight to that store. The List methods are mapped
 * onto them, so add(int, Object) becomes insertAt and get becomes itemAt. Paging state comes from
 * BaseList through the super constructor, and clear resets it together with the store.
 */
package com.fennotix.framework.collection;

import com.fennotix.framework.collection.base.ValueStore;
import com.fennotix.framework.collection.impl.LockedArrayList;
import com.fennotix.framework.collection.impl.SparseList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class SwitchableList extends BaseList implements ValueStore, List {

    /**
     * Set once in the constructor and never replaced; every read and write goes through it, and
     * clear also locks on it.
     */
    ValueStore delegate;

    public SwitchableList() {
        this(false);
    }

    public SwitchableList(int firstPage) {
        this(false, firstPage);
    }

    public SwitchableList(boolean useSparse) {
        this(useSparse, 0);
    }

    /**
     * Every other constructor ends here, with useSparse false and firstPage 0 unless they are
     * given. BaseList receives 20 and firstPage, and clear later sets page back to that same
     * firstPage.
     */
    public SwitchableList(boolean useSparse, int firstPage) {
        super(20, firstPage);
        if (useSparse) {
            delegate = new SparseList();
        } else {
            delegate = new LockedArrayList();
        }
    }

    /**
     * Returns a new array-backed list starting at page 0, whatever class is passed.
     */
    public static SwitchableList create(Class clz) {
        return new SwitchableList();
    }

    @Override
    public void insertAt(int index, Object value) {
        delegate.insertAt(index, value);
    }

    @Override
    public void append(Object value) {
        delegate.append(value);
    }

    @Override
    public void appendAll(Collection collection) {
        delegate.appendAll(collection);
    }

    @Override
    public void add(int location, Object object) {
        delegate.insertAt(location, object);
    }

    @Override
    public boolean add(Object object) {
        delegate.append(object);
        return true;
    }

    @Override
    public boolean addAll(int location, Collection collection) {
        // Inserts each element at the next position so the collection keeps its order: with
        // location 2 and [a, b], a goes to 2 and b to 3, and the old element at 2 ends up at 4.
        // Returns true even when the collection is empty.
        int index = location;
        for (Object o : collection) {
            delegate.insertAt(index++, o);
        }
        return true;
    }

    @Override
    public boolean addAll(Collection collection) {
        delegate.appendAll(collection);
        return true;
    }

    @Override
    public void setAt(int index, Object obj) {
        delegate.setAt(index, obj);
    }

    @Override
    public void removeValue(Object o) {
        delegate.removeValue(o);
    }

    @Override
    public void removeItemAt(int index) {
        delegate.removeItemAt(index);
    }

    @Override
    public boolean containsValue(Object o) {
        return contains(o);
    }

    /**
     * Locks on the delegate so the store and the inherited page/count fields are reset together.
     */
    @Override
    public void clear() {
        synchronized (delegate) {
            delegate.clear();
            page = firstPage;
            count = 0;
        }
    }

    @Override
    public boolean contains(Object object) {
        // Any exception thrown by the store's search is turned into false instead of reaching the
        // caller.
        try {
            return delegate.containsValue(object);
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        return false;
    }

    @Override
    public Object itemAt(int key) {
        return delegate.itemAt(key);
    }

    @Override
    public List findAll(Object o) {
        return delegate.findAll(o);
    }

    @Override
    public Object get(int location) {
        return itemAt(location);
    }

    @Override
    public int indexOf(Object object) {

        // As with contains, a failing search yields -1, the same value that means not found;
        // indexOfValue below lets the exception through.
        try {
            return delegate.indexOfValue(object);
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public int indexOfValue(Object o) {
        return delegate.indexOfValue(o);
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Deprecated
    @Override
    public Iterator iterator() {

        // Hands out the array store's own iterator; a sparse store gives none, so the result is
        // null.
        if (delegate instanceof LockedArrayList) {
            return ((LockedArrayList) delegate).iterator();
        }
        return null;
    }

    @Override
    public int lastIndexOf(Object object) {
        return 0;
    }

    @Override
    public ListIterator listIterator() {
        return null;
    }

    @Override
    public ListIterator listIterator(int location) {
        return null;
    }

    /**
     * Returns the store itself, not a copy, so changes made through the returned list show in this
     * one; for a sparse store it returns null.
     */
    public ArrayList asArrayList() {

        if (delegate instanceof LockedArrayList) {
            return (LockedArrayList) delegate;
        }
        return null;
    }

    @Override
    public Object remove(int location) {
        removeItemAt(location);
        return null;
    }

    @Override
    public boolean remove(Object object) {
        // Presence is checked before removal so the result tells the caller whether the object was
        // there.
        boolean present = contains(object);
        removeValue(object);
        return present;
    }

    @Deprecated
    @Override
    public boolean removeAll(Collection collection) {
        return false;
    }

    @Deprecated
    @Override
    public boolean retainAll(Collection collection) {
        return false;
    }


    @Override
    public Object set(int location, Object object) {
        // Returns the object just stored.
        setAt(location, object);
        return object;
    }

    @Override
    public int size() {
        // Size comes from the store, not from the inherited count field.
        return delegate.size();
    }

    @Deprecated
    @Override
    public List subList(int start, int end) {
        return null;
    }

    @Deprecated
    @Override
    public Object[] toArray() {
        return new Object[0];
    }

    @Deprecated
    @Override
    public Object[] toArray(Object[] array) {
        return null;
    }
}
