package com.fennotix.framework.listwrapper.util;

/**
 * Implemented by list values that can be selected by an argument.
 */
public interface Filterable {

    boolean filter(Object arg);
}
