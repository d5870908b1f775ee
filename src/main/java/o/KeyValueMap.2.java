package o;

/**
 * Adds no members to KeyValueContainer.
 */
public interface KeyValueMap<K, V> extends KeyValueContainer<K, V> {
}
