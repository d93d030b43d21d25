package com.pelveza.WeCB.util;

import org.json.JSONArray;

import java.util.List;

/**
 * JSON to beans for the protocol transactions; the same binding as JsonParser.
 */
public class JsonHandler {

    public static <T> T ObjectExecutor(String json, Class<T> clazz) {
        return JsonParser.parse(json, clazz);
    }

    public static <T> List<T> arrayExecutor(JSONArray array, Class<T> clazz) {
        return JsonParser.parse(array, clazz);
    }

    public static List<String> arrayExecutorString(JSONArray array) {
        return JsonParser.toList(array);
    }
}
