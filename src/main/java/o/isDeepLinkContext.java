/*
 * Callback holding two Foreground objects. Each call passes them, together with the receiver and
 * the int, on to the static targetUrl.access$4500.
 */
package o;

public final class isDeepLinkContext implements targetUrl.RemoteActionCompatParcelizer {
    public final Foreground first;
    public final Foreground second;

    public isDeepLinkContext(Foreground foreground, Foreground second) {
        this.first = foreground;
        this.second = second;
    }

    @Override
    public final void RemoteActionCompatParcelizer(anrTracking.IconCompatParcelizer receiver, int i) {
        // first and second are the objects given to the constructor.
        targetUrl.access$4500(this.first, this.second, receiver, i);
    }
}
