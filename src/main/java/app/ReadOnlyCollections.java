/*
 * Makes read-only views of a map or list, shaped by size. Empty input gives a shared empty
 * instance. One element gives a singleton that holds that element. Two or more give an
 * unmodifiable wrapper around a fresh copy, so later changes to the source do not show through.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReadOnlyCollections {
    public static final <K, V> Map<K, V> toReadOnlyMap(Map<K, ? extends V> map) {
        Map<K, V> result;
        int size = map.size();
        if (size == 0) {
            EmptyReadOnlyMap emptyMap = EmptyReadOnlyMap.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(emptyMap, "");
            return (Map) emptyMap;
        } else if (size != 1) {
            // LinkedHashMap keeps the source's iteration order in the copy.
            result = Collections.unmodifiableMap((Map) new LinkedHashMap(map));
            return result;
        } else {
            // The entry set's first entry is the only one, since the size is 1 here.
            Map.Entry entry = (Map.Entry) CollectionHelpers.firstOf((Iterable) map.entrySet());
            Map<K, V> singleEntryMap = (Map) Collections.singletonMap(entry.getKey(), entry.getValue());
            return singleEntryMap;
        }
    }

    public static final <T> List<T> toReadOnlyList(List<? extends T> list) {
        int size = list.size();
        if (size != 0) {
            // ArrayList copies the elements in order; the singleton takes the first, which is the
            // only one.
            List<T> result = size != 1 ? (List) Collections.unmodifiableList(new ArrayList(list)) : (List) Collections.singletonList(CollectionHelpers.firstElement(list));
            return result;
        }
        return (List) EmptyReadOnlyList.INSTANCE;
    }
}
