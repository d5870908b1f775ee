package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Wraps a Function1 callback. Equality and hash follow the wrapped callback, so two adapters around
 * the same callback compare equal.
 */
final class ObserverFunctionAdapter implements Observer, FunctionAdapter {
    private final Function1 callback;

    ObserverFunctionAdapter(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "");
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        // Both interfaces are required, so an object implementing only Observer never equals this
        // adapter.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        Function own = (Function) this.callback;
        Function other = ((FunctionAdapter) obj).getFunctionDelegate();
        return Intrinsics.areEqual((Object) own, (Object) other);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: it hashes the same callback that equals compares.
        return ((Function) this.callback).hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        this.callback.invoke(value);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return (Function) this.callback;
    }

}
