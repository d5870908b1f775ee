/*
 * Wraps a Function1 as a LiveData Observer, so onChanged passes each value straight to the
 * function. Equality and hash code follow the wrapped function, and getFunctionDelegate exposes it
 * for that comparison.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

// Adapts a function to the observer interface.
final class DeviceDetailsView$FunctionWrapper implements Observer, FunctionAdapter {
    private final Function1 function;

    DeviceDetailsView$FunctionWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        // Another observer matches only if it is also a FunctionAdapter whose delegate equals this
        // function.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }
}
