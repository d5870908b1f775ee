package o;

/**
 * The link events; o.UriEvent is one.
 */
public final class LinkEvents {
    private LinkEvents() {}

    public abstract static class Event {}
}
