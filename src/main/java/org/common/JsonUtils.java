/*
 * One shared Gson instance serves both methods.
 */
package org.common;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON to objects, on Gson.
 */
public class JsonUtils {
    private static final Gson sGson = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return sGson.fromJson(json, cls);
    }

    public static <T> List<T> parseList(String json, Class<T> cls) {
        // TypeToken.getParameterized builds List<cls> at runtime, since a List<T> type cannot be
        // written for an erased T.
        return sGson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
