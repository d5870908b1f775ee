package o;

import java.util.Map;

/**
 * Adds no members to the raw Map type or to KeyValueContainer.
 */
public interface KeyValueMap<K, V> extends Map, KeyValueContainer<K, V> {
}
