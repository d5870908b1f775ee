/*
 * Number whose value stays a decimal string and is parsed on each conversion. Equality and hashing
 * follow the exact text rather than the numeric value, so "1" and "1.0" are not equal.
 */
package o;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;

public final class StringBackedNumber extends Number {
    private final String value;

    public StringBackedNumber(String str) {
        this.value = str;
    }

    @Override
    public final int intValue() {
        try {
            // Parsing tries int, then long narrowed to int, then
            // getLogSessionId.RemoteActionCompatParcelizer: "3000000000" fails as int and narrows
            // from long to -1294967296.
            return Integer.parseInt(this.value);
        } catch (NumberFormatException unused) {
            try {
                return (int) Long.parseLong(this.value);
            } catch (NumberFormatException unused2) {
                return getLogSessionId.RemoteActionCompatParcelizer(this.value).intValue();
            }
        }
    }

    @Override
    public final long longValue() {
        try {
            return Long.parseLong(this.value);
        } catch (NumberFormatException unused) {
            // Text that is not a plain long, such as "1.5", is handed to
            // getLogSessionId.RemoteActionCompatParcelizer.
            return getLogSessionId.RemoteActionCompatParcelizer(this.value).longValue();
        }
    }

    @Override
    public final float floatValue() {
        // Float and double parse directly, so malformed text throws NumberFormatException.
        return Float.parseFloat(this.value);
    }

    @Override
    public final double doubleValue() {
        return Double.parseDouble(this.value);
    }

    @Override
    public final String toString() {
        return this.value;
    }

    /**
     * Serialization writes the object getLogSessionId.RemoteActionCompatParcelizer returns for the
     * string in place of this instance.
     */
    private Object writeReplace() {
        return getLogSessionId.RemoteActionCompatParcelizer(this.value);
    }

    private void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        // Reading this class directly from a stream is always refused.
        throw new InvalidObjectException("Deserialization is unsupported");
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringBackedNumber)) {
            return false;
        }
        return this.value.equals(((StringBackedNumber) obj).value);
    }
}
