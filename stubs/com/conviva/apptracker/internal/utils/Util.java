// Stand-in for the Conviva app tracker (not served): map helpers.
package com.conviva.apptracker.internal.utils;

import java.util.Map;

public class Util {
    /** Puts the value unless the key is null or empty, or the value is null or an empty string. */
    public static void addToMap(String key, Object value, Map<String, Object> map) {
        if (key == null || key.isEmpty() || value == null || (value instanceof String && ((String) value).isEmpty())) {
            return;
        }
        map.put(key, value);
    }
}
