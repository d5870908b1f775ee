/*
 * Immutable, serializable list of ints, backed by a private array and a used range from offset to
 * end. Instances come from empty() or copyOf, and copyOf copies its input, so later changes to the
 * caller's array are not seen. Equality, hashing and toString look only at the used range. The
 * serialization hooks keep the shared empty instance unique and trim oversized arrays.
 */
package o;

import java.io.Serializable;
import java.util.Arrays;

public final class SmsCodeRetriever implements Serializable {
    /**
     * Shared instance returned for every zero-length input.
     */
    private static final SmsCodeRetriever EMPTY = new SmsCodeRetriever(new int[0]);
    private final int end;
    private final int[] values;
    /**
     * The constructors always set this to 0, and as a transient field it is also 0 after
     * deserialization, so the range stays consistent.
     */
    private final transient int offset;

    public static SmsCodeRetriever empty() {
        return EMPTY;
    }

    public static SmsCodeRetriever copyOf(int[] array) {
        return array.length == 0 ? EMPTY : new SmsCodeRetriever(Arrays.copyOf(array, array.length));
    }

    private SmsCodeRetriever(int[] array) {
        this(array, array.length);
    }

    private SmsCodeRetriever(int[] array, int end) {
        this.values = array;
        this.offset = 0;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SmsCodeRetriever)) {
            return false;
        }
        SmsCodeRetriever other = (SmsCodeRetriever) obj;
        // Lists of different lengths are unequal; when the lengths match, the bounds checks in the
        // loop always pass.
        if (this.end - this.offset != other.end - other.offset) {
            return false;
        }
        for (int i = 0; i < this.end - this.offset; i++) {
            int size = this.end - this.offset;
            if (i < 0 || i >= size) {
                throw new IndexOutOfBoundsException(BeginSignInRequestGoogleIdTokenRequestOptions.outOfBoundsMessage(i, size, "index"));
            }
            int value = this.values[this.offset + i];
            int otherSize = other.end - other.offset;
            if (i < 0 || i >= otherSize) {
                throw new IndexOutOfBoundsException(BeginSignInRequestGoogleIdTokenRequestOptions.outOfBoundsMessage(i, otherSize, "index"));
            } else if (value != other.values[other.offset + i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        // Same formula as Arrays.hashCode over the range: for [1, 2], (31 * 1 + 1) * 31 + 2 = 994.
        for (int i = this.offset; i < this.end; i++) {
            hash = (hash * 31) + this.values[i];
        }
        return hash;
    }

    @Override
    public final String toString() {
        int endIndex = this.end;
        int startIndex = this.offset;
        if (endIndex == startIndex) {
            return "[]";
        }
        // Reserves about five characters per element to limit resizing.
        StringBuilder sb = new StringBuilder((endIndex - startIndex) * 5);
        sb.append('[');
        sb.append(this.values[this.offset]);
        for (int i = this.offset + 1; i < this.end; i++) {
            sb.append(", ");
            sb.append(this.values[i]);
        }
        sb.append(']');
        return sb.toString();
    }

    /**
     * Swaps a deserialized empty list for EMPTY, so empty lists keep sharing one instance.
     */
    final Object readResolve() {
        return this.end == this.offset ? EMPTY : this;
    }

    // Serializes a trimmed copy when the backing array is larger than the used range.
    final Object writeReplace() {
        int start = this.offset;
        int endIndex = this.end;
        int[] array = this.values;
        // Because offset is 0, an end at or past the array length means the whole array is in use,
        // so the object is written as is.
        return endIndex >= array.length ? this : new SmsCodeRetriever(Arrays.copyOfRange(array, start, endIndex));
    }
}
