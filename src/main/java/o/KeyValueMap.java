package o;

import java.util.Map;

/**
 * Adds no members to Map.
 */
public interface KeyValueMap<K, V> extends Map<K, V> {
}
