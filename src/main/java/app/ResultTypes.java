package app;

/** The results that an app.ResultListener is handed. */
public final class ResultTypes {
    public interface Result {
    }
}
