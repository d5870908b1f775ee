package app;

import com.google.gson.reflect.TypeToken;
import java.util.List;

/**
 * Subclassing TypeToken keeps the List<String> type argument available to Gson at runtime.
 */
public final class StringListTypeHolder extends TypeToken<List<String>> {
}
