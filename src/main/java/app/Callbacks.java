package app;

/** Callbacks that are handed a writer and an index (app.ParamsWriteCallback). */
public final class Callbacks {
    public interface Callback {
        void call(Writers.Writer writer, int index);
    }
}
