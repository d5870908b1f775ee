/*
 * Contract for building a T from an element, a Type and a context.
 */
package o;

import java.lang.reflect.Type;

public interface JsonDeserializer<T> {
    T deserialize(createDefault element, Type type, zaa context);
}
