package app;

/** A key and its value, as the up-next screen builds the receiver's command from them. */
final class KeyValue<K, V> {
    final K key;
    final V value;

    KeyValue(K key, V value) {
        this.key = key;
        this.value = value;
    }
}
