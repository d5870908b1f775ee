package app;

/** The places that a host screen navigates to (app.ActivityHost.navigate). */
public final class Destinations {
    private Destinations() {
    }

    /** One place to go. */
    public interface Destination {
    }
}
