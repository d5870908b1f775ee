package o;

import app.RuntimeChecks;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import androidx.lifecycle.Observer;

/**
 * Adapts a one-argument function to Observer. Equality and hash follow the wrapped function,
 * so two wrappers of the same function compare equal.
 */
final class ResultCallbackWrapper implements Observer, FunctionAdapter {
    private final Function1 callback;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return RuntimeChecks.areEqual((Object) this.callback, (Object) ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override // app.ChangeObserver
    public final void onChanged(Object value) {
        this.callback.invoke(value);
    }

    @Override // app.FunctionWrapper
    public final Function<?> getFunctionDelegate() {
        return (Function) this.callback;
    }

    ResultCallbackWrapper(Function1 callback) {
        RuntimeChecks.checkParameterNotNull(callback, "");
        this.callback = callback;
    }
}
