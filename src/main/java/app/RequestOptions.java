package app;

/** How a screen asks for its data; DEFAULT is the ordinary load. */
public final class RequestOptions {
    private RequestOptions() {
    }

    public enum Mode {
        DEFAULT
    }
}
