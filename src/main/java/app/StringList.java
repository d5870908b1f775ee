/*
 * A Gson TypeToken subclass capturing List<String> so the element type survives erasure.
 */
package app;

import com.google.gson.reflect.TypeToken;
import java.util.List;

public final class StringList extends TypeToken<List<String>> {
}
