package app;

import com.google.gson.reflect.TypeToken;
import java.util.List;

/**
 * Gson type token for List<String>, taken from this subclass's generic superclass.
 */
public final class StringListTypeMarker extends TypeToken<List<String>> {
}
