/*
 * Static helpers over newInstance sequences: one wraps a sequence in a filter built with the
 * null-test predicate, one gathers the elements into a List, and one adds up Long elements.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;

public class ResourceProvider extends onPostExecute {
    public static final <T> newInstance<T> read(newInstance<? extends T> sequence) {
        Intrinsics.checkNotNullParameter((Object) sequence, "");
        // IsNullFunction returns true for null elements; it is handed, together with false, to the
        // filtering sequence built below.
        Function1 predicate = (Function1) IsNullFunction.write;
        Intrinsics.checkNotNullParameter((Object) sequence, "");
        Intrinsics.checkNotNullParameter((Object) predicate, "");
        newInstance filtered = new parseAdBreaksFromMediaStatus(sequence, false, predicate);
        Intrinsics.checkNotNull(filtered, "");
        return filtered;
    }

    public static final <T> List<T> AudioAttributesCompatParcelizer(newInstance<? extends T> sequence) {
        Intrinsics.checkNotNullParameter((Object) sequence, "");
        Iterator<? extends T> iterator = sequence.RemoteActionCompatParcelizer();
        // An empty sequence returns the shared draw.read list instead of a new one.
        if (!iterator.hasNext()) {
            return (List) draw.read;
        }
        T next = iterator.next();
        // Exactly one element gives an immutable singleton list; two or more are copied into a new
        // ArrayList.
        if (!iterator.hasNext()) {
            List<T> singletonList = Collections.singletonList(next);
            Intrinsics.checkNotNullExpressionValue(singletonList, "");
            return singletonList;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return arrayList;
    }

    public static final long RemoteActionCompatParcelizer(newInstance<Long> sequence) {
        Intrinsics.checkNotNullParameter((Object) sequence, "");
        Iterator<Long> iterator = sequence.RemoteActionCompatParcelizer();
        // The sum starts at 0, so an empty sequence returns 0; a long overflow wraps around, and a
        // null element throws when it is unboxed.
        long j = 0;
        while (iterator.hasNext()) {
            j += iterator.next().longValue();
        }
        return j;
    }
}
