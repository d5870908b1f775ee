package app;

import java.util.List;

/**
 * A subclass that fixes List<String> as the Gson TypeToken's type argument.
 */
public final class StringListType extends com.google.gson.reflect.TypeToken<List<String>> {
}
