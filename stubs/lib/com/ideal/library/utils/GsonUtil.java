// Stand-in for the app maker's helper library (com.ideal.library, not available): Gson shortcuts.
package com.ideal.library.utils;

import com.google.gson.Gson;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    /** Parses json into an instance of type (null for null/empty json). */
    public static <T> T parseJsonWithGson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
