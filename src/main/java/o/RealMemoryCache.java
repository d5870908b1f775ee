/*
 * A memory cache made of two layers. Lookups try the secondary layer first and fall back to the
 * primary one. Writes go only to the secondary layer, and trimming passes the same level to both.
 * The key set joins both layers, with the secondary layer's keys first.
 */
package o;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class RealMemoryCache implements query {
    private final lambdatrack0 secondary;
    private final setDelegate primary;

    public RealMemoryCache(lambdatrack0 windowRecomposer, setDelegate keyValue) {
        this.secondary = windowRecomposer;
        this.primary = keyValue;
    }

    @Override
    public final Set<query.Key> keys() {
        Set<query.Key> secondaryKeys = this.secondary.keys();
        Iterable primaryKeys = (Iterable) this.primary.keys();
        Integer primarySize;
        if (primaryKeys instanceof Collection) {
            primarySize = ((Collection) primaryKeys).size();
        } else {
            primarySize = null;
        }
        // Size the result for both key sets, or double the first when the second size is unknown
        int initialCapacity = primarySize != null ? primarySize + secondaryKeys.size() : secondaryKeys.size() << 1;
        // The LinkedHashSet keeps insertion order and drops keys found in both layers. For
        // example, 3 secondary keys and a primary collection of 5 ask for 8. If the primary keys
        // are not a Collection, the request is 6.
        Collection result = new LinkedHashSet(OuterHighlightDrawable.mapCapacity(initialCapacity));
        result.addAll(secondaryKeys);
        CollectionsKt.addAll(result, primaryKeys);
        return (Set) result;
    }

    @Override
    public final query.Value get(query.Key key) {
        query.Value value = this.secondary.get(key);
        // If a key exists in both layers, the secondary layer's value wins.
        return value == null ? this.primary.get(key) : value;
    }

    @Override
    public final void set(query.Key key, query.Value value) {
        // The key's extras and the value's extras are copied with immutableCopy before storing.
        // The value's content is passed as is.
        this.secondary.onBitmapLoaded(query.Key.withExtras(key, getCustomEventConfigurationUpdate.immutableCopy(key.extras)), value.content, getCustomEventConfigurationUpdate.immutableCopy(value.extras));
    }

    @Override
    public final void trimMemory(int level) {
        this.secondary.write(level);
        this.primary.trimMemory(level);
    }
}
