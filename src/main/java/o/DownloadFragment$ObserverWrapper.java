package o;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hands each value that a LiveData sends to a function. Wrappers of equal functions are equal, so
 * a LiveData keeps one of them: the status handler that each delivery of the list adds is added once.
 */
public final class DownloadFragment$ObserverWrapper implements Observer, FunctionAdapter {
    private final Function1 function;

    public DownloadFragment$ObserverWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Observer && other instanceof FunctionAdapter
                && Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public int hashCode() {
        return function.hashCode();
    }

    @Override
    public Function<?> getFunctionDelegate() {
        return function;
    }
}
