/*
 * Accepts map entries with a non-null key, and any other object fails the cast.
 */
package app;

import java.util.Map;

public final class NonNullKeyCondition implements Condition {
    @Override
    public final boolean matches(Object obj) {
        return ((Map.Entry) obj).getKey() != null;
    }
}
