package o;

public final class isDeepLinkContext implements targetUrl.RemoteActionCompatParcelizer {
    public final Foreground first = null;
    public final Foreground second;

    public isDeepLinkContext(Foreground foreground, Foreground second) {
        this.second = second;
    }

    @Override
    public final void RemoteActionCompatParcelizer(anrTracking.IconCompatParcelizer receiver, int i) {
        // first is always null because the constructor does not store its first argument.
        targetUrl.access$4500(this.first, this.second, receiver, i);
    }
}
