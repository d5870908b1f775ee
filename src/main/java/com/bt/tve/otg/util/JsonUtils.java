package com.bt.tve.otg.util;

import com.bt.tv.common.reporting.Log;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Reads JSON text into the app's model classes.
 */
public final class JsonUtils {
    private static final String TAG = "JsonUtils";
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /** @return the parsed object, or null when the text is empty or not valid JSON for the class */
    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            Log.e(TAG, "Failed to parse into " + cls.getName(), e);
            return null;
        }
    }
}
