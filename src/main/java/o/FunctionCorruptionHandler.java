package o;

import androidx.datastore.core.CorruptionException;

public final class FunctionCorruptionHandler<T> implements CorruptionFallback<T> {

    private final UnaryFunction<CorruptionException, T> handler;

    public FunctionCorruptionHandler(UnaryFunction<? super CorruptionException, ? extends T> handler) {
        ParameterChecks.checkNotNull(handler, "");
        // Casting away the wildcards holds because the handler accepts any CorruptionException and
        // returns a subtype of T.
        this.handler = (UnaryFunction<CorruptionException, T>) handler;
    }

    @Override
    public final Object read(CorruptionException ex) {
        return this.handler.invoke(ex);
    }
}
