/*
 * Per-type operations on messages of type T: creating, merging from another message, a reader or a
 * byte range, freezing, comparing, hashing, sizing, writing and checking initialization.
 */
package app;

import java.io.IOException;

public interface MessageHandler<T> {
    T newInstance();

    void mergeFrom(T message, T other);

    void makeImmutable(T message);

    boolean isEqual(T message, T other);

    int hash(T message);

    int serializedSize(T message);

    void writeTo(T message, MessageWriter writer) throws IOException;

    void mergeFrom(T message, MessageReader reader, ExtensionLookup extensions) throws IOException;

    void mergeFrom(T message, byte[] data, int offset, int limit, ByteDecoding.State state) throws com.google.protobuf.InvalidProtocolBufferException;

    boolean isInitialized(T message);
}
