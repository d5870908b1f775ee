/*
 * Keeps doubles in a primitive array with a separate count and exposes them as a List of boxed
 * Double values, boxing only at get, set, add and remove. Every mutating method first calls
 * IconCompatParcelizer(), then checks bounds and shifts or grows the array. Indexed insertion,
 * removal and addAll increase modCount. A shared EMPTY instance with a zero-length array is
 * created once, and write() is called on it in the static initializer.
 */
package o;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

final class HashAccumulator extends getStatus implements createFailedResult.IconCompatParcelizer, RandomAccess, setHlsSegmentFormat {
    /**
     * A zero-length array grows to (0*3)/2+1 = 1 slot on its first insertion.
     */
    private static final HashAccumulator EMPTY = new HashAccumulator(new double[0], 0);
    /**
     * Only the first count slots are list elements; the rest is spare capacity.
     */
    private double[] elements;
    private int count;

    static {
        EMPTY.write();
    }

    public final createFailedResult.MediaBrowserCompatCustomActionResultReceiver IconCompatParcelizer(int i) {
        return AudioAttributesCompatParcelizer(i);
    }

    public final void add(int i, Object obj) {
        double doubleValue = ((Double) obj).doubleValue();
        IconCompatParcelizer();
        // i may equal count, which appends at the end.
        if (i < 0 || i > this.count) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        double[] grown;
        // With spare room the tail shifts right in place; otherwise a larger array is built with a
        // gap at i, e.g. count 10 gives length 16.
        if (this.count < this.elements.length) {
            System.arraycopy(this.elements, i, this.elements, i + 1, this.count - i);
        } else {
            grown = new double[(((this.count * 3) / 2) + 1)];
            System.arraycopy(this.elements, 0, grown, 0, i);
            System.arraycopy(this.elements, i, grown, i + 1, this.count - i);
            this.elements = grown;
        }
        this.elements[i] = doubleValue;
        this.count++;
        this.modCount++;
    }

    public final boolean add(Object obj) {
        addDouble(((Double) obj).doubleValue());
        return true;
    }

    public final Object set(int i, Object obj) {
        double doubleValue = ((Double) obj).doubleValue();
        IconCompatParcelizer();
        // Size is unchanged, so modCount is not touched.
        if (i >= 0 && i < this.count) {
            double d = this.elements[i];
            this.elements[i] = doubleValue;
            return Double.valueOf(d);
        }
        throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
    }

    public static HashAccumulator empty() {
        return EMPTY;
    }

    HashAccumulator() {
        this(new double[10], 0);
    }

    private HashAccumulator(double[] array, int i) {
        this.elements = array;
        this.count = i;
    }

    protected final void removeRange(int i, int i2) {
        IconCompatParcelizer();
        // Only the order of the indexes is checked; the tail from i2 slides down onto i and count
        // drops by i2 - i.
        if (i2 < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        System.arraycopy(this.elements, i2, this.elements, i, this.count - i2);
        this.count -= i2 - i;
        this.modCount++;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Other list types fall back to the superclass comparison.
        if (!(obj instanceof HashAccumulator)) {
            return super.equals(obj);
        }
        HashAccumulator hashAccumulator = (HashAccumulator) obj;
        if (this.count != hashAccumulator.count) {
            return false;
        }
        double[] otherElements = hashAccumulator.elements;
        for (int i = 0; i < this.count; i++) {
            // Bit patterns make NaN equal NaN and 0.0 differ from -0.0, unlike the == used in
            // indexOf.
            if (Double.doubleToLongBits(this.elements[i]) != Double.doubleToLongBits(otherElements[i])) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.count; i2++) {
            // Hashes each element's bit pattern, so it stays consistent with equals.
            i = (i * 31) + createFailedResult.write(Double.doubleToLongBits(this.elements[i2]));
        }
        return i;
    }

    public final createFailedResult.IconCompatParcelizer AudioAttributesCompatParcelizer(int i) {
        // The new capacity must hold every current element; the copy keeps the same count and its
        // own array.
        if (i < this.count) {
            throw new IllegalArgumentException();
        }
        return new HashAccumulator(Arrays.copyOf(this.elements, i), this.count);
    }

    public final int indexOf(Object obj) {
        if (!(obj instanceof Double)) {
            return -1;
        }
        double doubleValue = ((Double) obj).doubleValue();
        int size = size();
        for (int i = 0; i < size; i++) {
            // Because == is used, NaN is never found and 0.0 matches -0.0.
            if (this.elements[i] == doubleValue) {
                return i;
            }
        }
        return -1;
    }

    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    public final int size() {
        return this.count;
    }

    public final void addDouble(double d) {
        IconCompatParcelizer();
        // When full, capacity grows to count*3/2+1, e.g. 1 becomes 2 and 2 becomes 4.
        if (this.count == this.elements.length) {
            double[] grown = new double[(((this.count * 3) / 2) + 1)];
            System.arraycopy(this.elements, 0, grown, 0, this.count);
            this.elements = grown;
        }
        double[] array = this.elements;
        int i = this.count;
        this.count = i + 1;
        array[i] = d;
    }

    public final boolean addAll(Collection collection) {
        IconCompatParcelizer();
        createFailedResult.AudioAttributesCompatParcelizer(collection);
        // Only another HashAccumulator takes the direct array copy below.
        if (!(collection instanceof HashAccumulator)) {
            return super.addAll(collection);
        }
        HashAccumulator other = (HashAccumulator) collection;
        int added = other.count;
        if (added == 0) {
            return false;
        }
        int i = this.count;
        // java.lang is spelled out because package o declares its own Integer
        if (java.lang.Integer.MAX_VALUE - i < added) {
            throw new OutOfMemoryError();
        }
        i += added;
        // Grows to exactly the needed length, with no spare room, unlike the growth in add.
        if (i > this.elements.length) {
            this.elements = Arrays.copyOf(this.elements, i);
        }
        System.arraycopy(other.elements, 0, this.elements, this.count, other.count);
        this.count = i;
        this.modCount++;
        return true;
    }

    private String outOfBoundsMessage(int i) {
        // Produces e.g. "Index:5, Size:3".
        StringBuilder stringBuilder = new StringBuilder("Index:");
        stringBuilder.append(i);
        stringBuilder.append(", Size:");
        stringBuilder.append(this.count);
        return stringBuilder.toString();
    }

    public final Object get(int i) {
        // Read-only, so no IconCompatParcelizer() call.
        if (i >= 0 && i < this.count) {
            return Double.valueOf(this.elements[i]);
        }
        throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
    }

    public final Object remove(int i) {
        Object removed;
        IconCompatParcelizer();
        if (i >= 0) {
            if (i < this.count) {
                removed = Double.valueOf(this.elements[i]);
                // Removing the last element needs no shift; count just drops.
                if (i < this.count - 1) {
                    System.arraycopy(this.elements, i + 1, this.elements, i, (this.count - i) - 1);
                }
                this.count--;
                this.modCount++;
                return removed;
            }
        }
        throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
    }
}
