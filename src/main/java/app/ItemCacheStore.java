/*
 * Item store contract: a batch select by ids, which can throw DatabaseIOException, and a
 * single-record lookup by key.
 */
package app;

import androidx.media3.database.DatabaseIOException;

public interface ItemCacheStore {
    ItemBatch select(int... ids) throws DatabaseIOException;

    ItemRecord lookup(String key);
}
