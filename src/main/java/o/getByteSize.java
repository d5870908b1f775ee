package o;

/**
 * A failure that o/RouteClickListener shows the error of when its view is tapped. No other file
 * holds it, and nothing creates one.
 */
public final class getByteSize {
    public ConnectivityProvider MediaBrowserCompatCustomActionResultReceiver;
}
