package app;

import com.google.gson.reflect.TypeToken;
import java.util.List;

/**
 * Gson TypeToken subclass whose superclass keeps List<String> available at runtime.
 */
public final class StringListTypeCapture extends TypeToken<List<String>> {
}
