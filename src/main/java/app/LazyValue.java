/*
 * Holds a value that is computed the first time getValue is called, by invoking the initializer
 * once. A sentinel marks "not computed yet", so a computed null counts as computed and is not
 * recomputed. toString never forces the computation. Serialization forces it and writes only the
 * resolved value.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import kotlin.jvm.functions.Function0;

public final class LazyValue<T> implements LazyHolder<T>, Serializable {
    private Function0<? extends T> initializer;
    private Object value;

    public LazyValue(Function0<? extends T> initializer) {
        Intrinsics.checkNotNull(initializer, "");
        this.initializer = initializer;
        this.value = LazySentinel.UNINITIALIZED;
    }

    @Override // app.LazyHolder
    public final T getValue() {
        if (this.value == LazySentinel.UNINITIALIZED) {
            Function0<? extends T> initializer = this.initializer;
            Intrinsics.checkNotNull(initializer);
            // If invoke throws, the sentinel stays and the initializer is kept, so the next call
            // tries again.
            this.value = initializer.invoke();
            // The initializer is released once it is no longer needed, along with anything it
            // captures.
            this.initializer = null;
        }
        return (T) this.value;
    }

    @Override
    public final String toString() {
        return this.value != LazySentinel.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    private final Object writeReplace() {
        return new ResolvedLazyValue<>(getValue());
    }
}
