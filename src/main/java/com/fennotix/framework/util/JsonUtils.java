package com.fennotix.framework.util;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON to bean binding over fastjson. Beans are filled through their setters, so a field is bound
 * when the bean has a setter of the key's name.
 */
public class JsonUtils {

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    public static <T> T executeObject(String json, Class<T> clazz) {
        return parseObject(json, clazz);
    }

    public static <T> List<T> executeJsonArray(String json, Class<T> clazz) {
        return parseArray(json, clazz);
    }

    public static <T> List<T> parseList(String json, Class<T> clazz) {
        return parseArray(json, clazz);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return parseObject(json, clazz);
    }

    public static <T> T parse(String json, Class<T> clazz) {
        return parseObject(json, clazz);
    }
}
