/*
 * Copies a collection into an Object array by walking its iterator rather than trusting size()
 * alone. Each method sizes the array from size(), stores elements one by one, and grows the array
 * when the iterator yields more than size() promised. If the iterator yields fewer, the array is
 * trimmed to the count actually seen. The second method first tries to fill the caller's array and
 * allocates one of the same component type when that array is too small.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class CollectionToArrays {
    private static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Returns the shared empty array for an empty collection, otherwise a new array of exactly as
     * many slots as the iterator produced.
     */
    public static final Object[] toArray(final Collection<?> collection) {
        Intrinsics.checkNotNullParameter(collection, "");
        final int initialArraySize = collection.size();
        if (initialArraySize == 0) {
            return EMPTY_ARRAY;
        }
        // size() and the iterator can disagree if the collection changes between calls, so an
        // iterator with nothing left also yields the empty result.
        final Iterator iterator = collection.iterator();
        if (!iterator.hasNext()) {
            return EMPTY_ARRAY;
        }
        int index = 0;
        Object[] array = new Object[initialArraySize];
        while (true) {
            // arraySize is the number of elements stored so far, including the one stored on the
            // next line.
            final int arraySize = index + 1;
            array[index] = iterator.next();
            if (arraySize >= array.length) {
                if (!iterator.hasNext()) {
                    return array;
                }
                // Grow by roughly 1.5x, capped near the maximum array size.
                int newCapacity = (arraySize * 3 + 1) >>> 1;
                if (newCapacity <= arraySize) {
                    if (arraySize >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                    newCapacity = 2147483645;
                }
                final Object[] copy = Arrays.copyOf(array, newCapacity);
                Intrinsics.checkNotNullExpressionValue(copy, "");
                array = copy;
            } else {
                // Fewer elements than size() reported: with 10 slots and 7 elements, copyOf
                // returns a 7-slot array.
                if (!iterator.hasNext()) {
                    final Object[] copy = Arrays.copyOf(array, arraySize);
                    Intrinsics.checkNotNullExpressionValue(copy, "");
                    return copy;
                }
            }
            index = arraySize;
        }
    }

    /**
     * Like the one-argument form, but the returned array keeps the runtime component type of the
     * given array, and that array itself is returned when it has room.
     */
    public static final Object[] toArray(final Collection<?> collection, final Object[] array) {
        Intrinsics.checkNotNullParameter(collection, "");
        final int initialArraySize = collection.size();
        if (initialArraySize == 0) {
            if (array.length > 0) {
                // An empty collection still marks the end of its contents by nulling the first
                // slot of the caller's array.
                array[0] = null;
            }
            return array;
        }
        final Iterator iterator = collection.iterator();
        if (!iterator.hasNext()) {
            if (array.length > 0) {
                array[0] = null;
            }
            return array;
        }
        Object[] result;
        if (initialArraySize <= array.length) {
            result = array;
        } else {
            // Reflection creates an array of the caller's element type, so the result can be cast
            // to that array type.
            final Object newInstance = Array.newInstance(array.getClass().getComponentType(), initialArraySize);
            Intrinsics.checkNotNull(newInstance, "");
            result = (Object[]) newInstance;
        }
        int index = 0;
        while (true) {
            final int arraySize = index + 1;
            result[index] = iterator.next();
            if (arraySize >= result.length) {
                if (!iterator.hasNext()) {
                    return result;
                }
                // Grow by roughly 1.5x, capped near the maximum array size.
                int newCapacity = (arraySize * 3 + 1) >>> 1;
                if (newCapacity <= arraySize) {
                    if (arraySize >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                    newCapacity = 2147483645;
                }
                final Object[] copy = Arrays.copyOf(result, newCapacity);
                Intrinsics.checkNotNullExpressionValue(copy, "");
                result = copy;
            } else {
                if (!iterator.hasNext()) {
                    // For example, with a 5-slot caller array and 3 elements, slot 3 is set to
                    // null and slots 4 onward keep their old values.
                    if (result == array) {
                        // Null-terminate when the caller's array was large enough.
                        result[arraySize] = null;
                        return result;
                    }
                    // Only an array this method allocated is trimmed; the caller's own array is
                    // never copied here.
                    final Object[] copy = Arrays.copyOf(result, arraySize);
                    Intrinsics.checkNotNullExpressionValue(copy, "");
                    return copy;
                }
            }
            index = arraySize;
        }
    }
}
