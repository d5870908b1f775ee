/*
 * TypeToken subclass that captures Map<String, Object>, so Gson keeps the generic type.
 */
package app;

import java.util.Map;

public final class StringObjectMapType extends com.google.gson.reflect.TypeToken<Map<String, Object>> {
}
