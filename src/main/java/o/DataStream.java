/*
 * Declares a package-private contract for pulling typed values from a serialized stream.
 * Single-value methods each return one primitive, string or object. The list-taking methods return
 * void, so they work only through the caller's list. Object reads take either a Class or a Schema
 * plus a ReadContext, and readMap fills a caller-supplied map guided by MapEntry.Metadata. Every
 * method except position declares IOException.
 */
package o;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Package-private, so only types in package o can implement or name it.
 */
interface DataStream {
    <T> T readObject(Class<T> cls, ReadContext context) throws IOException;

    <T> T readObjectWithSchema(Schema<T> schema, ReadContext context) throws IOException;

    NestedData readNested() throws IOException;

    void writeNested(List<NestedData> list) throws IOException;

    int readSize() throws IOException;

    void writeIds(List<Long> list) throws IOException;

    int readIndex() throws IOException;

    void writeLongs(List<Long> list) throws IOException;

    int readFlag() throws IOException;

    void writeInts(List<java.lang.Integer> list) throws IOException;

    double readDouble() throws IOException;

    /**
     * Takes the same arguments as readObjectWithSchema, which is not deprecated.
     */
    @Deprecated
    <T> T readObjectLegacy(Schema<T> schema, ReadContext context) throws IOException;

    void writeBooleans(List<Boolean> list) throws IOException;

    float readFloat() throws IOException;

    void writeFloats(List<Float> list) throws IOException;

    long readLongValue() throws IOException;

    void writeIndexes(List<java.lang.Integer> list) throws IOException;

    long readLong() throws IOException;

    void writeStrings(List<String> list) throws IOException;

    long readId() throws IOException;

    void writeCounts(List<Long> list) throws IOException;

    String readString() throws IOException;

    int readCode() throws IOException;

    void writeNames(List<String> list) throws IOException;

    int readPriority() throws IOException;

    void writeIntegers(List<java.lang.Integer> list) throws IOException;

    long readRating() throws IOException;

    void writeRatings(List<Long> list) throws IOException;

    int readInt() throws IOException;

    void writeFlags(List<java.lang.Integer> list) throws IOException;

    @Deprecated
    <T> void writeObjects(List<T> list, Schema<T> schema, ReadContext context) throws IOException;

    int readCount() throws IOException;

    void writeCodes(List<java.lang.Integer> list) throws IOException;

    boolean readEnabled() throws IOException;

    String readText() throws IOException;

    long readTimestamp() throws IOException;

    void writeTimestamps(List<Long> list) throws IOException;

    void writeDoubles(List<Double> list) throws IOException;

    <K, V> void readMap(Map<K, V> map, MapEntry.Metadata<K, V> metadata, ReadContext context) throws IOException;

    boolean readBoolean() throws IOException;

    /**
     * The only member that declares no IOException, so callers can query it without handling
     * errors.
     */
    int position();

    /**
     * Same parameters as readObject, which carries no deprecation.
     */
    @Deprecated
    <T> T readTyped(Class<T> cls, ReadContext context) throws IOException;

    void writePriorities(List<java.lang.Integer> list) throws IOException;

    <T> void writeList(List<T> list, Schema<T> schema, ReadContext context) throws IOException;
}
