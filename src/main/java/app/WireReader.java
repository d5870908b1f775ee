/*
 * Declares how encoded message fields are read one at a time, with every read able to throw
 * IOException. Single-value methods return the decoded value. List methods append decoded values
 * to a list the caller supplies. Message, group and map reads build values from a class or schema
 * and consult an extension lookup. getTag, getFieldNumber and skipField let a caller inspect the
 * current field or pass over it.
 */
package app;

import java.io.IOException;
import java.util.List;
import java.util.Map;

interface WireReader {
    // Tag-based

    double readDouble() throws IOException;

    float readFloat() throws IOException;

    /**
     * Java has no unsigned long, so values above Long.MAX_VALUE come back as negative longs.
     */
    long readUInt64() throws IOException;

    /**
     * An unsigned 32-bit value is returned in a signed int, so values above Integer.MAX_VALUE
     * appear negative.
     */
    int readUInt32() throws IOException;

    long readInt64() throws IOException;

    int readInt32() throws IOException;

    long readFixed64() throws IOException;

    int readFixed32() throws IOException;

    boolean readBool() throws IOException;

    String readString() throws IOException;

    String readStringRequireUtf8() throws IOException;

    ByteData readBytes() throws IOException;

    int readEnum() throws IOException;

    int readSFixed32() throws IOException;

    long readSFixed64() throws IOException;

    int readSInt32() throws IOException;

    long readSInt64() throws IOException;

    <T> T readMessage(Class<T> clazz, ExtensionLookup extensionRegistry) throws IOException;

    /**
     * Group reads are deprecated; readMessage takes the same class and extension lookup arguments.
     */
    @Deprecated
    <T> T readGroup(Class<T> clazz, ExtensionLookup extensionRegistry)
            throws IOException;

    <T> void mergeMessageField(
            T value, ReadSchema<T> schema, ExtensionLookup extensionRegistry)
            throws IOException;

    <T> void mergeGroupField(
            T value, ReadSchema<T> schema, ExtensionLookup extensionRegistry)
            throws IOException;

    // Field reader generator

    int getTag();

    /**
     * Unlike getTag, reading the field number can throw IOException.
     */
    int getFieldNumber() throws IOException;

    boolean skipField() throws IOException;

    // List-based.

    void readDoubleList(List<Double> target) throws IOException;

    void readFloatList(List<Float> target) throws IOException;

    /**
     * Each Long added here keeps the unsigned value in signed form, as readUInt64 does.
     */
    void readUInt64List(List<Long> target) throws IOException;

    void readInt64List(List<Long> target) throws IOException;

    void readUInt32List(List<java.lang.Integer> target) throws IOException;

    void readFixed64List(List<Long> target) throws IOException;

    void readFixed32List(List<java.lang.Integer> target) throws IOException;

    void readBoolList(List<Boolean> target) throws IOException;

    void readStringList(List<String> target) throws IOException;

    void readStringListRequireUtf8(List<String> target) throws IOException;

    void readBytesList(List<ByteData> target) throws IOException;

    void readInt32List(List<java.lang.Integer> target) throws IOException;

    void readEnumList(List<java.lang.Integer> target) throws IOException;

    void readSFixed32List(List<java.lang.Integer> target) throws IOException;

    void readSFixed64List(List<Long> target) throws IOException;

    void readSInt32List(List<java.lang.Integer> target) throws IOException;

    void readSInt64List(List<Long> target) throws IOException;

    <T> void readMessageList(
            List<T> target, ReadSchema<T> schema, ExtensionLookup extensionRegistry)
            throws IOException;

    /**
     * Deprecated like readGroup; readMessageList takes the same list, schema and extension lookup.
     */
    @Deprecated
    <T> void readGroupList(
            List<T> target, ReadSchema<T> schema, ExtensionLookup extensionRegistry)
            throws IOException;

    // Map.

    <K, V> void readMap(
            Map<K, V> target,
            MapEntryType.Metadata<K, V> metadata,
            ExtensionLookup extensionRegistry)
            throws IOException;
}
