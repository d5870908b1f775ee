/*
 * A future completed by hand. set, setException and setFuture each pass straight to the parent
 * class and return its boolean result. Instances are made only through create.
 */
package o;

public final class ValueFuture<V> extends setCustomSelectionActionModeCallback<V> {
    public static <V> ValueFuture<V> create() {
        return new ValueFuture<>();
    }

    @Override
    public final boolean set(V value) {
        return super.set(value);
    }

    @Override
    public final boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public final boolean setFuture(performProxyRequest<? extends V> future) {
        return super.setFuture(future);
    }

    /**
     * Private, so create is the only way to get an instance.
     */
    private ValueFuture() {
    }
}
