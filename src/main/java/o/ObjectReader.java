package o;

import java.lang.reflect.Type;

/**
 * Reads obj as the given reflective Type and returns a TypedResult.
 */
public interface ObjectReader {
    TypedResult read(Object obj, Type type);
}
