package o;

import app.RuntimeChecks;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a one-argument function to ChangeObserver. Equality and hash follow the wrapped function,
 * so two wrappers of the same function compare equal.
 */
final class ResultCallbackWrapper implements ChangeObserver, FunctionWrapper {
    private final Function1 callback;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ChangeObserver) || !(obj instanceof FunctionWrapper)) {
            return false;
        }
        return RuntimeChecks.areEqual((Object) this.callback, (Object) ((FunctionWrapper) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override // app.ChangeObserver
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    @Override // app.FunctionWrapper
    public final FunctionMarker<?> getFunctionDelegate() {
        return (FunctionMarker) this.callback;
    }

    ResultCallbackWrapper(Function1 callback) {
        RuntimeChecks.checkParameterNotNull(callback, "");
        this.callback = callback;
    }
}
