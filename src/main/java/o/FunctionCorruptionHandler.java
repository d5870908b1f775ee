/*
 * Adapts a Kotlin function into a corruption fallback: read passes the CorruptionException to the
 * stored function and returns whatever it produces.
 */
package o;

import androidx.datastore.core.CorruptionException;
import kotlin.jvm.functions.Function1;

public final class FunctionCorruptionHandler<T> implements CorruptionFallback<T> {

    private final Function1<CorruptionException, T> handler;

    public FunctionCorruptionHandler(Function1<? super CorruptionException, ? extends T> handler) {
        ParameterChecks.checkNotNull(handler, "");
        // Unchecked cast that narrows the wildcard bounds to the field's exact type.
        this.handler = (Function1<CorruptionException, T>) handler;
    }

    @Override
    public final Object read(CorruptionException ex) {
        return this.handler.invoke(ex);
    }
}
