package o;

import com.google.gson.reflect.TypeToken;
import java.util.List;

/**
 * Captures List<String> as a Gson TypeToken subclass so the generic type is available at runtime.
 */
public final class StringListCapture extends TypeToken<List<String>> {
}
