/*
 * A coroutine context key for an element subtype, carrying a cast function and the base key it
 * derives from. Chained subtype keys collapse to the root key: if C is built on B and B on A, C's
 * baseKey is A.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext;

public abstract class SubtypeKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    public final Function1<CoroutineContext.Element, E> castFunction;
    public final CoroutineContext.Key<?> baseKey;

    public SubtypeKey(CoroutineContext.Key<B> key, Function1<? super CoroutineContext.Element, ? extends E> cast) {
        // A null key or cast function is rejected here with an exception before any field is set.
        Intrinsics.checkNotNullParameter(key, "");
        Intrinsics.checkNotNullParameter((Object) cast, "");
        this.castFunction = (Function1<CoroutineContext.Element, E>) (Function1) cast;
        // A key built on another subtype key shares that key's base key
        this.baseKey = key instanceof SubtypeKey ? ((SubtypeKey) key).baseKey : key;
    }
}
