package com.pelveza.WeCB.util;

import com.alibaba.fastjson.JSON;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON text to beans over fastjson (bound through the beans' setters), for the transaction tasks.
 * An empty or missing text gives null.
 */
public class JsonParser {

    public static <T> T parse(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> parse(JSONArray array, Class<T> clazz) {
        return array == null ? null : JSON.parseArray(array.toString(), clazz);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return parse(json, clazz);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return parse(json, clazz);
    }

    public static <T> List<T> parseList(JSONArray array, Class<T> clazz) {
        return parse(array, clazz);
    }

    public static <T> List<T> fromJsonArray(JSONArray array, Class<T> clazz) {
        return parse(array, clazz);
    }

    /** The array's items as text, in order. */
    public static List<String> toList(JSONArray array) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
