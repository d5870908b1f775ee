package o;

public final class NetworkController implements setCustomPostPath.IconCompatParcelizer {
    public final int secondIndex;
    public final setCustomPostPath resolver;
    public final int firstIndex;

    @Override
    public final void read(Foreground foreground, anrTracking.MediaBrowserCompatCustomActionResultReceiver receiver) {
        setCustomPostPath resolver = this.resolver;
        int first = this.firstIndex;
        int second = this.secondIndex;
        // Both stored indexes are resolved against the same receiver and foreground, the first
        // before the second, and passed on in that order.
        foreground.write(resolver.read(receiver, foreground, first), resolver.read(receiver, foreground, second));
    }

    public NetworkController(setCustomPostPath resolver, int first, int second) {
        this.resolver = resolver;
        this.firstIndex = first;
        this.secondIndex = second;
    }
}
