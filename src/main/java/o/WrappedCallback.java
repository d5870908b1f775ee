/*
 * Adapts a one-argument Kotlin function to a LiveData Observer. Each changed value goes to the
 * function and its result is dropped. Equality and hashing follow the wrapped function.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

public final class WrappedCallback implements Observer, FunctionAdapter {
    private final Function1 delegate;

    public WrappedCallback(Function1 function) {
        Intrinsics.checkNotNullParameter((Object) function, "");
        this.delegate = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.delegate.invoke(value);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        // The delegate must also be an Function, or this cast throws ClassCastException.
        return (Function) this.delegate;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is both an Observer and a FunctionAdapter can match, even one of another
        // class, if its delegate equals this one.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(this.delegate, ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
