/*
 * Holds one outcome as a data object, an integer code and a text tag, each set and read through
 * plain accessors.
 */
package com.pelveza.WeCB.api;

public class TaskResult {
    Object data;
    int code;
    String tag;

    public Object getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getCode() {
        return code;
    }

    public String getTag() {
        return tag;
    }
}
