package app;

/**
 * Hands a session's time on to its handler; app.GdprContextTask runs it.
 */
public class SessionContextManager {
    public Handler handler;

    public interface Handler {
        void handle(long value);
    }
}
