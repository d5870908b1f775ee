package app;

/**
 * The payloads that are handed on when a request event comes.
 */
public final class Payloads {
    private Payloads() {
    }

    /** One payload. */
    public interface Payload {
    }
}
