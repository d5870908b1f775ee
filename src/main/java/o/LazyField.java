/*
 * Lazily resolved message field, plus the map entry and iterator wrappers that resolve it when
 * read. Iterating through LazyIterator wraps any entry whose value is a LazyField in a LazyEntry.
 * That entry's getValue resolves the field against its stored message, and its setValue swaps in
 * an already built message. Hashing, equality and string form all resolve the value first and
 * delegate to it.
 */
package o;

import java.util.Iterator;
import java.util.Map;

public final class LazyField extends LazyFieldBase {
    /**
     * Message passed to the inherited getValue each time this field is resolved.
     */
    ProtoMessage message;

    static final class LazyEntry<K> implements Map.Entry<K, Object> {
        Map.Entry<K, LazyField> entry;

        LazyEntry(Map.Entry entry, byte b) {
            this(entry);
        }

        private LazyEntry(Map.Entry<K, LazyField> entry) {
            this.entry = entry;
        }

        @Override // java.util.Map.Entry
        public final K getKey() {
            return this.entry.getKey();
        }

        @Override // java.util.Map.Entry
        public final Object getValue() {
            LazyField value = this.entry.getValue();
            if (value == null) {
                return null;
            }
            // Resolves through the field's own stored message, so a null field value reads as null
            // instead of failing.
            return value.getValue(value.message);
        }

        @Override // java.util.Map.Entry
        public final Object setValue(Object obj) {
            // Only message values are accepted, and instanceof is false for null, so null is
            // rejected here too before the entry is touched.
            if (!(obj instanceof ProtoMessage)) {
                throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
            }
            LazyField value = this.entry.getValue();
            ProtoMessage newValue = (ProtoMessage) obj;
            ProtoMessage oldValue = value.parsedValue;
            // Both byte forms are cleared so the field holds only the new message; the previous
            // parsed message is returned, which is null if none was set.
            value.pendingData = null;
            value.cachedData = null;
            value.parsedValue = newValue;
            return oldValue;
        }
    }

    static final class LazyIterator<K> implements Iterator<Object> {
        private Iterator<Map.Entry<K, Object>> iterator;

        public LazyIterator(Iterator<Map.Entry<K, Object>> it) {
            this.iterator = it;
        }

        @Override // java.util.Iterator
        public final boolean hasNext() {
            return this.iterator.hasNext();
        }

        @Override // java.util.Iterator
        public final void remove() {
            this.iterator.remove();
        }

        // Lazy values are handed out wrapped, so reading them resolves the message.
        @Override // java.util.Iterator
        public final Object next() {
            Map.Entry<K, Object> next = this.iterator.next();
            // Entries holding any other value are passed through unchanged.
            return next.getValue() instanceof LazyField ? new LazyEntry(next, (byte) 0) : next;
        }
    }

    @Override
    public final int hashCode() {
        return getValue(this.message).hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        // Each of these three calls resolves the value against the stored message before
        // delegating.
        return getValue(this.message).equals(obj);
    }

    @Override
    public final String toString() {
        return getValue(this.message).toString();
    }
}
