/*
 * Lazy holder that runs its factory at most once across threads, using double-checked locking with
 * a volatile value that starts as the Uninitialized marker. After the first computation the
 * factory reference is dropped, and serialization replaces the holder with an InitializedValue
 * carrying the computed value.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import kotlin.jvm.functions.Function0;

public final class SafeLazy<T> implements LazyValue<T>, Serializable {
    private final Object lock;
    private volatile Object value;
    private Function0<? extends T> initializer;

    public SafeLazy(Function0 valueFactory) {
        this(valueFactory, null);
    }

    private SafeLazy(Function0<? extends T> valueFactory, Object lockObject) {
        Intrinsics.checkNotNullParameter(valueFactory, "");
        this.initializer = valueFactory;
        this.value = Uninitialized.INSTANCE;
        // The instance itself is always the monitor; the lockObject argument does not change it.
        this.lock = this;
    }

    @Override
    public final T getValue() {
        Object t = this.value;
        // Fast path: once set, the value is returned without locking, and the volatile read makes
        // the factory's result visible to this thread.
        if (t != Uninitialized.INSTANCE) {
            return (T) t;
        }
        Object t2;
        synchronized (this.lock) {
            t2 = this.value;
            // Rechecked under the lock so a thread that waited while another computed the value
            // does not run the factory a second time.
            if (t2 == Uninitialized.INSTANCE) {
                Function0<? extends T> valueFactory = this.initializer;
                Intrinsics.checkNotNull(valueFactory);
                t2 = valueFactory.invoke();
                this.value = t2;
                // Dropping the factory releases whatever it references once the value exists.
                this.initializer = null;
            }
        }
        return (T) t2;
    }

    public final String toString() {
        // Checked directly so that toString never runs the factory.
        if (this.value != Uninitialized.INSTANCE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }

    private final Object writeReplace() {
        // Serializing forces the value to be computed first.
        return new InitializedValue(getValue());
    }
}
