/*
 * Multimap in which each key maps to a FixedSet of values, sorted by a value comparator when one
 * is given. A FixedMap holds only keys with at least one value, and lookups of an absent key fall
 * back to one shared empty set built with the same comparator. Builder.build goes through
 * fromEntries, which drops empty value sets and sums set sizes into the entry count. Serialization
 * writes the comparator before the entries; readObject rebuilds the map, size and empty set in
 * that order and stores them into final fields through field setters.
 */
package app;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class FixedSetMultimap<K, V> extends FixedMultimap<K, V> implements MultimapView<K, V> {
    private final transient FixedSet<V> emptySet;
    private transient FixedSet<Map.Entry<K, V>> entrySet;

    /**
     * Returns the key's stored set, or the shared empty set when the key is absent; it throws only
     * if the empty set is also null.
     */
    @Override
    public final FixedCollection get(Object key) {
        FixedSet values = map.get(key);
        FixedSet<V> fallback = emptySet;
        if (values == null) {
            if (fallback == null) {
                throw new NullPointerException("Both parameters are null");
            }
            values = fallback;
        }
        return values;
    }

    /**
     * Same lookup as get, returned as a plain Collection.
     */
    @Override
    public final Collection getCollection(Object key) {
        FixedSet values = map.get(key);
        FixedSet<V> fallback = emptySet;
        if (values == null) {
            if (fallback == null) {
                throw new NullPointerException("Both parameters are null");
            }
            values = fallback;
        }
        return values;
    }

    /**
     * Builds the entry view on the first call and caches it in entrySet; the field is transient,
     * so a deserialized instance builds it again.
     */
    @Override
    public final FixedCollection entries() {
        FixedSet<Map.Entry<K, V>> entries = this.entrySet;
        if (entries != null) {
            return entries;
        }
        FixedSet<Map.Entry<K, V>> created = new EntrySet<>(this);
        this.entrySet = created;
        return created;
    }

    @Override
    public final Collection entryCollection() {
        FixedSet<Map.Entry<K, V>> entries = this.entrySet;
        if (entries != null) {
            return entries;
        }
        FixedSet<Map.Entry<K, V>> created = new EntrySet<>(this);
        this.entrySet = created;
        return created;
    }

    /**
     * Writes the default fields, then the value comparator taken from the empty set (null when
     * values are unsorted), then the entries; readObject reads the comparator right after the
     * default fields.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        FixedSet<V> values = this.emptySet;
        Comparator comparator = values instanceof FixedSortedSet ? ((FixedSortedSet) values).comparator() : null;
        objectOutputStream.writeObject(comparator);
        SerializationSupport.writeMultimap(this, objectOutputStream);
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        FixedMap builtMap;
        objectInputStream.defaultReadObject();
        Comparator comparator = (Comparator) objectInputStream.readObject();
        int keyCount = objectInputStream.readInt();
        // A negative count is rejected; a count of zero leaves an empty map.
        if (keyCount < 0) {
            StringBuilder sb = new StringBuilder("Invalid key count ");
            sb.append(keyCount);
            throw new InvalidObjectException(sb.toString());
        }
        FixedMap.Builder mapBuilder = new FixedMap.Builder();
        int entryCount = 0;
        for (int keyIndex = 0; keyIndex < keyCount; keyIndex++) {
            Object key = Objects.requireNonNull(objectInputStream.readObject());
            int valueCount = objectInputStream.readInt();
            // Every stored key needs at least one value, matching fromEntries, which never keeps
            // an empty set.
            if (valueCount <= 0) {
                StringBuilder sb2 = new StringBuilder("Invalid value count ");
                sb2.append(valueCount);
                throw new InvalidObjectException(sb2.toString());
            }
            // Values are rebuilt with the sortedness that was written: a sorted builder when a
            // comparator was read, a plain one otherwise.
            FixedSet.Builder valuesBuilder = comparator == null ? new FixedSet.Builder<>() : new FixedSortedSet.Builder(comparator);
            for (int valueIndex = 0; valueIndex < valueCount; valueIndex++) {
                valuesBuilder.add(Objects.requireNonNull(objectInputStream.readObject()));
            }
            AbstractCollection values = valuesBuilder.build();
            // The set merges equal values, so a smaller set means the stream repeated a pair:
            // values a, b, a under a count of 3 build a set of size 2 and fail.
            if (values.size() != valueCount) {
                StringBuilder sb3 = new StringBuilder("Duplicate key-value pairs exist for key ");
                sb3.append(key);
                throw new InvalidObjectException(sb3.toString());
            }
            mapBuilder.put(key, values);
            // Sums the per-key counts; keys with 2 and 3 values give a size of 5.
            entryCount += valueCount;
        }
        // An IllegalArgumentException from building the map is rethrown as InvalidObjectException,
        // keeping it as the cause.
        try {
            builtMap = mapBuilder.build();
        } catch (IllegalArgumentException e) {
            throw ((InvalidObjectException) new InvalidObjectException(e.getMessage()).initCause(e));
        }
        // The final fields are restored through reflection.
        SerializationSupport.FieldSetter mapSetter = FixedMultimap.FieldSetters.MAP_SETTER;
        // Fields are set in the order map, size, empty set; an IllegalAccessException at any step
        // becomes an AssertionError.
        try {
            mapSetter.field.set(this, builtMap);
            SerializationSupport.FieldSetter sizeSetter = FixedMultimap.FieldSetters.SIZE_SETTER;
            try {
                sizeSetter.field.set(this, entryCount);
                SerializationSupport.FieldSetter emptySetSetter = SetFieldSetters.EMPTY_SET_SETTER;
                // The empty set is transient and not in the stream, so it is recreated from the
                // comparator the same way the constructor does.
                FixedSet emptyValues = comparator == null ? FixedSet.empty() : FixedSortedSet.emptySorted(comparator);
                try {
                    emptySetSetter.field.set(this, emptyValues);
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sorts the collected entries by key with keyComparator when one is set, otherwise keeps
     * builderMap's own order; values are then sorted by valueComparator if present.
     */
    public static final class Builder<K, V> extends FixedMultimap.Builder<K, V> {
        public final FixedSetMultimap<K, V> build() {
            Set<Map.Entry<K, Collection<V>>> set = builderMap.entrySet();
            Comparator<? super K> comparator = keyComparator;
            if (comparator != null) {
                List<Map.Entry<K, Collection<V>>> sorted = new ArrayList<>(set);
                sorted.sort((a, b) -> comparator.compare(a.getKey(), b.getKey()));
                return FixedSetMultimap.fromEntries(sorted, valueComparator);
            }
            return FixedSetMultimap.fromEntries(set, valueComparator);
        }
    }

    /**
     * Takes a map whose value sets already follow the comparator and the total number of pairs;
     * only the empty fallback set is derived here.
     */
    FixedSetMultimap(FixedMap<K, FixedSet<V>> valueMap, int size, Comparator<? super V> comparator) {
        super(valueMap, size);
        this.emptySet = comparator == null ? FixedSet.empty() : FixedSortedSet.emptySorted(comparator);
    }

    /**
     * Copies each key's values into a set, sorted when comparator is non-null, skips keys whose
     * set comes out empty and counts the pairs kept: k1 with [a, a, b] and k2 with [] give one key
     * holding {a, b} and a size of 2.
     */
    static <K, V> FixedSetMultimap<K, V> fromEntries(Collection<? extends Map.Entry<? extends K, ? extends Collection<? extends V>>> collection, Comparator<? super V> comparator) {
        AbstractCollection valueSet;
        // An empty input returns the shared empty instance, which does not receive the given
        // comparator.
        if (collection.isEmpty()) {
            return (FixedSetMultimap<K, V>) EmptyFixedSetMultimap.INSTANCE;
        }
        FixedMap.Builder mapBuilder = new FixedMap.Builder(collection.size());
        int i = 0;
        for (Map.Entry<? extends K, ? extends Collection<? extends V>> entry : collection) {
            Object key = entry.getKey();
            Collection values = (Collection) entry.getValue();
            if (comparator == null) {
                valueSet = FixedSet.copyOf(values);
            } else {
                valueSet = FixedSortedSet.copyOfSorted(comparator, values);
            }
            if (!valueSet.isEmpty()) {
                mapBuilder.put(key, valueSet);
                i += valueSet.size();
            }
        }
        return new FixedSetMultimap<>(mapBuilder.build(), i, comparator);
    }

    /**
     * Set view of every key-value pair; iteration and size go to the multimap, and contains
     * accepts only Map.Entry objects whose pair the multimap holds.
     */
    static final class EntrySet<K, V> extends FixedSet<Map.Entry<K, V>> {
        private final transient FixedSetMultimap<K, V> multimap;

        EntrySet(FixedSetMultimap<K, V> multimap) {
            this.multimap = multimap;
        }

        @Override
        public final FixedIterator<Map.Entry<K, V>> fixedIterator() {
            FixedSetMultimap<K, V> owner = this.multimap;
            return new FixedMultimapEntryIterator(owner);
        }

        @Override
        final boolean isPartial() {
            return false;
        }

        @Override
        public final Iterator iterator() {
            FixedSetMultimap<K, V> owner = this.multimap;
            return new FixedMultimapEntryIterator(owner);
        }

        @Override
        public final int size() {
            return this.multimap.entryCount();
        }

        @Override
        public final boolean contains(Object obj) {
            if (obj instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) obj;
                if (this.multimap.containsEntry(entry.getKey(), entry.getValue())) {
                    return true;
                }
            }
            return false;
        }

        @Override
        final Object writeReplace() {
            return super.writeReplace();
        }
    }

    /**
     * Holds the setter for the final emptySet field, used by readObject after the map and size are
     * set.
     */
    static final class SetFieldSetters {
        static final SerializationSupport.FieldSetter<FixedSetMultimap> EMPTY_SET_SETTER = SerializationSupport.fieldSetter(FixedSetMultimap.class, "emptySet");
    }
}
