/*
 * Gson TypeToken subclass that captures the List<String> type for deserialization.
 */
package o;

import java.util.List;

public final class StringListHolder extends com.google.gson.reflect.TypeToken<List<String>> {
}
