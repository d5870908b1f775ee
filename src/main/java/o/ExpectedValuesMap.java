/*
 * A list-valued multimap whose per-key value lists start as ArrayLists sized for three values,
 * backed by a map created for an expected twelve keys. Serialization writes the default fields and
 * then the entries via MultimapSerializer, and reading restores them into a fresh backing map.
 */
package o;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ExpectedValuesMap<K, V> extends AbstractListValuesMap<K, V> {
    private transient int expectedValuesPerKey;

    public ExpectedValuesMap() {
        this((byte) 0);
    }

    // The byte parameter only tells this constructor apart from the public one.
    private ExpectedValuesMap(byte ignored) {
        super(MapFactory.withExpectedSize(12));
        CollectionChecks.checkNonNegative(3, "expectedValuesPerKey");
        this.expectedValuesPerKey = 3;
    }

    @Override
    final List<V> createValueList() {
        return new ArrayList<>(this.expectedValuesPerKey);
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        MultimapSerializer.writeEntries(this, stream);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        // The field is transient, so it must be set again after default reading.
        this.expectedValuesPerKey = 3;
        // The count read here is passed to readEntries as the number of entries to restore.
        int count = stream.readInt();
        setBackingMap(MapFactory.create());
        MultimapSerializer.readEntries(this, stream, count);
    }

    @Override
    final Collection createValueCollection() {
        return new ArrayList<>(this.expectedValuesPerKey);
    }
}
