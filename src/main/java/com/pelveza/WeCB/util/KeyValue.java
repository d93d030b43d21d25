package com.pelveza.WeCB.util;

/**
 * Mutable pair; fields are public, so the getters are optional.
 */
public class KeyValue {
    public String key;
    public Object value;

    public KeyValue() {
    }

    public KeyValue(String key, Object value) {
        super();
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

}
