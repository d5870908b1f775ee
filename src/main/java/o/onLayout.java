/*
 * Holds a single static helper that swaps a set for its smallest representation based on its size.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.Set;

public class onLayout extends generateDefaultLayoutParams {
    // Replaces empty and single-element sets with compact read-only ones.
    public static final <T> Set<T> IconCompatParcelizer(Set<? extends T> set) {
        // A null set throws here, before its size is read.
        Intrinsics.checkNotNullParameter(set, "");
        int size = set.size();
        if (size == 0) {
            // An empty set maps to the shared setPulseAlpha.write instance.
            return (Set<T>) setPulseAlpha.write;
        }
        if (size != 1) {
            // A set with two or more elements is returned as it is, without a copy.
            return (Set<T>) set;
        }
        Set<T> singleton = Collections.singleton(set.iterator().next());
        Intrinsics.checkNotNullExpressionValue(singleton, "");
        return singleton;
    }
}
