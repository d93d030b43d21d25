package com.fennotix.framework.collection.base;

/**
 * Implemented by stored values that findAll can select: a value is kept when filter(arg) is true.
 */
public interface ValueFilter {

    boolean filter(Object arg);
}
