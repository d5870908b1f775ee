package app;

import com.google.gson.reflect.TypeToken;
import java.util.List;

/**
 * Fixes List<String> as the TypeToken argument so Gson can read the element type.
 */
public final class StringListTypeRef extends TypeToken<List<String>> {
}
