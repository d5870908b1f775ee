/*
 * Holds a protobuf message either as a parsed value or as serialized bytes, and builds the other
 * form lazily.
 */
package app;

import com.google.protobuf.InvalidProtocolBufferException;

public class LazyMessageField {
    volatile ProtoMessage value;
    ByteData fallbackBytes;
    volatile ByteData bytes;

    static {
        ProtoRegistry.getEmptyRegistry();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyMessageField)) {
            return false;
        }
        LazyMessageField other = (LazyMessageField) obj;
        ProtoMessage message = this.value;
        ProtoMessage otherMessage = other.value;
        // If neither side has a value, the two fields are compared by their serialized bytes.
        if (message == null && otherMessage == null) {
            return bytes().equals(other.bytes());
        }
        if (message != null && otherMessage != null) {
            return message.equals(otherMessage);
        }
        if (message != null) {
            // When only one side has a value, the other side is given the default instance of that
            // type through ensureValue, which stores it on that field.
            return message.equals(other.ensureValue(message.getDefaultInstanceForType()));
        }
        return ensureValue(otherMessage.getDefaultInstanceForType()).equals(otherMessage);
    }

    public int hashCode() {
        // Constant, so equal fields hash alike whichever form each one holds.
        return 1;
    }

    public final ProtoMessage ensureValue(ProtoMessage message) {
        setValue(message);
        return this.value;
    }

    /**
     * Cached bytes take priority over the value's own size; with neither form present the size is
     * 0.
     */
    public final int serializedSize() {
        if (this.bytes != null) {
            return this.bytes.size();
        }
        if (this.value != null) {
            return this.value.getSerializedSize();
        }
        return 0;
    }

    /**
     * Double-checked locking on the volatile field computes the bytes once. A missing value caches
     * ByteData.EMPTY.
     */
    public final ByteData bytes() {
        if (this.bytes != null) {
            return this.bytes;
        }
        synchronized (this) {
            if (this.bytes != null) {
                return this.bytes;
            }
            if (this.value == null) {
                this.bytes = ByteData.EMPTY;
            } else {
                this.bytes = this.value.toByteString();
            }
            return this.bytes;
        }
    }

    private void setValue(ProtoMessage message) {
        // Only the first message is stored. Once value is set, later calls leave both fields
        // unchanged.
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        this.value = message;
                        this.bytes = ByteData.EMPTY;
                    } catch (InvalidProtocolBufferException e) {
                        this.value = message;
                        this.bytes = ByteData.EMPTY;
                    }
                }
            }
        }
    }
}
