/*
 * Helpers for Java serialization of a GroupedMap. writeGroupedMap emits the key count, then for
 * each key the key, its value count and each value. populateGroupedMap reads that layout back,
 * given a key count that the caller has already read. getFieldAccess wraps a declared field made
 * accessible and turns a missing field into an AssertionError.
 */
package app;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

final class GroupedMapSerialization {
    static <K, V> void writeGroupedMap(GroupedMap<K, V> map, ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.writeInt(map.asMap().size());
        for (Map.Entry<K, Collection<V>> entry : map.asMap().entrySet()) {
            objectOutputStream.writeObject(entry.getKey());
            objectOutputStream.writeInt(entry.getValue().size());
            Iterator<V> it = entry.getValue().iterator();
            while (it.hasNext()) {
                objectOutputStream.writeObject(it.next());
            }
        }
    }

    /**
     * Values are added to whatever collection map.get returns for the key, so that collection must
     * write through to the map; the leading key count is not read here.
     */
    static <K, V> void populateGroupedMap(GroupedMap<K, V> map, ObjectInputStream objectInputStream, int keyCount) throws IOException, ClassNotFoundException {
        for (int keyIndex = 0; keyIndex < keyCount; keyIndex++) {
            Collection<V> values = map.get((K) objectInputStream.readObject());
            int readInt = objectInputStream.readInt();
            int valueIndex = 0;
            // A stored count of zero adds no values for that key.
            while (valueIndex < readInt) {
                values.add((V) objectInputStream.readObject());
                valueIndex++;
            }
        }
    }

    static <T> FieldAccess<T> getFieldAccess(Class<T> cls, String name) {
        try {
            return new FieldAccess<>(cls.getDeclaredField(name));
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    static final class FieldAccess<T> {
        final Field field;

        FieldAccess(Field field) {
            this.field = field;
            // Access checks are switched off once, at construction, so later reflective use of the
            // field needs no further setup.
            field.setAccessible(true);
        }
    }
}
