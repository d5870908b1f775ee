/*
 * A callback that ignores its int argument and writes the stored params through the given writer.
 */
package app;

public final class ParamsWriteCallback implements Callbacks.Callback {
    public final Params params;

    public ParamsWriteCallback(final Params params) {
        this.params = params;
    }

    @Override
    public final void call(final Writers.Writer writer, final int n) {
        writer.write(this.params);
    }
}
