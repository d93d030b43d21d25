/*
 * Static guards that throw NullPointerException when given null and otherwise return without
 * effect. The conversation query and writer call them before using ids or the message type.
 */
package com.pelveza.WeCB.db;

public class ValueChecks {
    public static void checkIntegerNotNull(Integer value){
        if(value == null){
            throw new NullPointerException("Integer value is null");
        }
    }
    public static void checkLongNotNull(Long value){
        if(value == null){
            throw new NullPointerException("Long value is null");
        }
    }
    public static void checkNotNull(Object value){
        if(value == null){
            throw new NullPointerException("Integer value is null");
        }
    }
}
