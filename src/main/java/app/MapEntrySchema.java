/*
 * Describes a protobuf map entry by the wire types of its key and value, and writes a key and
 * value pair as a two-field message. The key always goes in as field 1 and the value as field 2,
 * through FieldSetSupport. computeSerializedSize adds the two element sizes using the same types
 * and field numbers, so it matches what writeTo emits byte for byte.
 */
package app;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public class MapEntrySchema<K, V> {
    /**
     * Visible within the package so that callers can pass it to the static writeTo and
     * computeSerializedSize.
     */
    final EntryMetadata<K, V> entry;
    private final K key;
    private final V value;

    /**
     * Private, so instances are made only through newInstance.
     */
    private MapEntrySchema(WireFormatTypes.FieldType keyType, K key, WireFormatTypes.FieldType valueType, V value) {
        this.entry = new EntryMetadata<>(keyType, key, valueType, value);
        this.key = key;
        this.value = value;
    }

    public static <K, V> MapEntrySchema<K, V> newInstance(WireFormatTypes.FieldType keyType, K key, WireFormatTypes.FieldType valueType, V value) {
        return new MapEntrySchema<>(keyType, key, valueType, value);
    }

    // The key is written as field 1 and the value as field 2
    static <K, V> void writeTo(CodedOutputStream codedOutputStream, EntryMetadata<K, V> metadata, K key, V value) throws IOException {
        FieldSetSupport.writeElement(codedOutputStream, metadata.keyType, 1, key);
        FieldSetSupport.writeElement(codedOutputStream, metadata.valueType, 2, value);
    }

    static <K, V> int computeSerializedSize(EntryMetadata<K, V> metadata, K key, V value) {
        // For example, if the key element takes 3 bytes and the value element 5, the entry is 8
        // bytes.
        return FieldSetSupport.computeElementSize(metadata.keyType, 1, key) + FieldSetSupport.computeElementSize(metadata.valueType, 2, value);
    }

    static final class EntryMetadata<K, V> {
        public final WireFormatTypes.FieldType keyType;
        public final K key;
        public final WireFormatTypes.FieldType valueType;
        public final V value;

        public EntryMetadata(WireFormatTypes.FieldType keyType, K key, WireFormatTypes.FieldType valueType, V value) {
            this.keyType = keyType;
            this.key = key;
            this.valueType = valueType;
            this.value = value;
        }
    }
}
