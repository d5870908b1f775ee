package o;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** Hands each value that a LiveData sends to a function. */
public final class DownloadFragment$ObserverWrapper implements Observer {
    private final Function1 function;

    public DownloadFragment$ObserverWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
