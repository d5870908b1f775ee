/*
 * Builds maps from key-value pairs or from another map. The toMap overloads and
 * optimizeReadOnlyMap pick a shape by entry count: the shared EmptyReadOnlyMap for zero, a
 * singleton map for one, and an insertion-ordered LinkedHashMap otherwise. The putAll overloads
 * are plain fill loops. mapOf and toMap fill their LinkedHashMap through
 * OuterHighlightDrawable.putAll before returning it, and the unsized path then passes it to
 * optimizeReadOnlyMap.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MapUtils extends BaseMapUtils {
   /**
    * Any non-empty array yields a LinkedHashMap presized via mapCapacity, even for a single pair.
    * An empty array yields the shared empty instance.
    */
   public static final <K, V> Map<K, V> mapOf(KeyValuePair<? extends K, ? extends V>... pairs) {
      Intrinsics.checkNotNullParameter(pairs, "");
      Map result;
      if (pairs.length > 0) {
         LinkedHashMap map = new LinkedHashMap(OuterHighlightDrawable.mapCapacity(pairs.length));
         Intrinsics.checkNotNullParameter(pairs, "");
         Intrinsics.checkNotNullParameter(map, "");
         OuterHighlightDrawable.putAll((Map)map, pairs);
         result = (Map)map;
      } else {
         EmptyReadOnlyMap empty = EmptyReadOnlyMap.INSTANCE;
         Intrinsics.checkNotNull(empty, "");
         result = (Map)empty;
      }

      return result;
   }

   /**
    * Puts the pairs in array order, so a repeated key takes the later value; for example, pairs
    * (a,1),(a,2) leave a mapped to 2.
    */
   public static final <K, V> void putAll(Map<? super K, ? super V> map, KeyValuePair<? extends K, ? extends V>[] pairs) {
      Intrinsics.checkNotNullParameter(map, "");
      Intrinsics.checkNotNullParameter(pairs, "");
      int count = pairs.length;
      int index = 0;

      while (index < count) {
         KeyValuePair pair = pairs[index];
         map.put((K)pair.key, (V)pair.value);
         ++index;
      }

   }

   public static final <K, V> void putAll(Map<? super K, ? super V> map, Iterable<? extends KeyValuePair<? extends K, ? extends V>> pairs) {
      Intrinsics.checkNotNullParameter(map, "");
      Intrinsics.checkNotNullParameter(pairs, "");
      Iterator iterator = pairs.iterator();

      while (iterator.hasNext()) {
         KeyValuePair pair = (KeyValuePair)iterator.next();
         map.put((K)pair.key, (V)pair.value);
      }

   }

   /**
    * Collections are handled by size. Size 0 gives the empty instance. Size 1 gives an immutable
    * Collections.singletonMap of the first element, read by index for a List so no iterator is
    * needed. Size 2 or more gives a presized LinkedHashMap. Any other Iterable has no known size,
    * so it fills a default LinkedHashMap that optimizeReadOnlyMap then reduces.
    */
   public static final <K, V> Map<K, V> toMap(Iterable<? extends KeyValuePair<? extends K, ? extends V>> pairs) {
      Intrinsics.checkNotNullParameter(pairs, "");
      LinkedHashMap map;
      Object result;
      if (pairs instanceof Collection) {
         Collection collection = (Collection)pairs;
         int size = collection.size();
         if (size != 0) {
            if (size != 1) {
               LinkedHashMap sizedMap = new LinkedHashMap(OuterHighlightDrawable.mapCapacity(collection.size()));
               Intrinsics.checkNotNullParameter(pairs, "");
               Intrinsics.checkNotNullParameter(sizedMap, "");
               OuterHighlightDrawable.putAll((Map)sizedMap, pairs);
               result = sizedMap;
            } else {
               KeyValuePair pair;
               if (pairs instanceof List) {
                  pair = (KeyValuePair)((List)pairs).get(0);
               } else {
                  pair = (KeyValuePair)pairs.iterator().next();
               }

               Intrinsics.checkNotNullParameter(pair, "");
               result = Collections.singletonMap(pair.key, pair.value);
               Intrinsics.checkNotNullExpressionValue(result, "");
            }
         } else {
            EmptyReadOnlyMap empty = EmptyReadOnlyMap.INSTANCE;
            Intrinsics.checkNotNull(empty, "");
            result = empty;
         }
      } else {
         map = new LinkedHashMap();
         Intrinsics.checkNotNullParameter(pairs, "");
         Intrinsics.checkNotNullParameter(map, "");
         OuterHighlightDrawable.putAll((Map)map, pairs);
         result = OuterHighlightDrawable.optimizeReadOnlyMap((Map)map);
      }

      return (Map)result;
   }

   /**
    * Two or more entries are copied into a fresh LinkedHashMap in the source's iteration order, so
    * later changes to the source do not show. One entry goes through toSingletonMap, and none
    * gives the shared empty instance.
    */
   public static final <K, V> Map<K, V> toMap(Map<? extends K, ? extends V> map) {
      Intrinsics.checkNotNullParameter(map, "");
      int size = map.size();
      Object result;
      if (size != 0) {
         if (size != 1) {
            Intrinsics.checkNotNullParameter(map, "");
            result = new LinkedHashMap(map);
         } else {
            result = OuterHighlightDrawable.toSingletonMap(map);
         }
      } else {
         EmptyReadOnlyMap empty = EmptyReadOnlyMap.INSTANCE;
         Intrinsics.checkNotNull(empty, "");
         result = empty;
      }

      return (Map)result;
   }

   /**
    * Unlike toMap(Map), two or more entries return the very same map object rather than a copy, so
    * later changes to it stay visible through the result.
    */
   public static final <K, V> Map<K, V> optimizeReadOnlyMap(Map<K, ? extends V> map) {
      Intrinsics.checkNotNullParameter(map, "");
      int size = map.size();
      Object result;
      if (size != 0) {
         if (size != 1) {
            result = map;
         } else {
            result = OuterHighlightDrawable.toSingletonMap((Map)map);
         }
      } else {
         EmptyReadOnlyMap empty = EmptyReadOnlyMap.INSTANCE;
         Intrinsics.checkNotNull(empty, "");
         result = empty;
      }

      return (Map)result;
   }
}
