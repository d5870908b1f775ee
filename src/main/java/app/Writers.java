package app;

/** Writers of app.Params. */
public final class Writers {
    public interface Writer {
        void write(Params params);
    }
}
