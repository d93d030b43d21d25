package com.fennotix.framework.collection.base;

import java.util.Collection;
import java.util.List;

/**
 * Positional store of values, backed by an array list or a sparse array.
 */
public interface ValueStore {

    void append(Object value);

    void appendAll(Collection values);

    void insertAt(int index, Object value);

    void setAt(int index, Object value);

    Object itemAt(int index);

    void removeItemAt(int index);

    void removeValue(Object value);

    boolean containsValue(Object value);

    int indexOfValue(Object value);

    /**
     * The stored values that implement ValueFilter and accept filter.
     */
    List findAll(Object filter);

    void clear();

    int size();
}
