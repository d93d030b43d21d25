package com.pelveza.provider.base;

/**
 * Defines a general set of column name for all objects.
 */
public class ColumnNames {
    /**
     * Plain holder; every field is public and starts as null.
     */
    public String value;
    public String name;
    public String alias;
    public String selection;
    public String extra;
}
