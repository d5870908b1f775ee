/*
 * Holds a key and a value, plus a Node that pairs the key and the value each with the
 * FieldFormat.Type given to the constructor.
 */
package o;

public final class Entry<K, V> {
    private final V value;
    private final K key;
    final Node<K, V> node;

    public Entry(FieldFormat.Type keyType, K k, FieldFormat.Type valueType, V v) {
        // The Node gets the same key and value references as this entry's own fields, so both
        // views always hold identical objects.
        this.node = new Node<>(keyType, k, valueType, v);
        this.key = k;
        this.value = v;
    }

    static final class Node<K, V> {
        public final FieldFormat.Type keyWriter;

        public final K key;
        public final V value;
        public final FieldFormat.Type valueWriter;

        public Node(FieldFormat.Type keyType, K k, FieldFormat.Type valueType, V v) {
            this.keyWriter = keyType;
            this.key = k;
            this.valueWriter = valueType;
            this.value = v;
        }
    }
}
