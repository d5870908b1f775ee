package o;

/**
 * The requests that a Dispatch hands on.
 */
public final class Requests {
    private Requests() {
    }

    /** One request. */
    public interface Request {
    }
}
