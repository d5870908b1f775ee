/*
 * Implements read by passing the url's IconCompatParcelizer, a base64encoding built from the three
 * stored fields and a deferred callback, and a notificationTimestamp(0) to
 * getAllowEnterTransitionOverlap.JK_.
 */
package o;

public final class clearAllCustomTags implements startSmsRetriever {

    public final targetUrl url;

    public final anrTracking.MediaBrowserCompatCustomActionResultReceiver receiver;

    public final setCustomPostPath.RemoteActionCompatParcelizer listener;

    public clearAllCustomTags(targetUrl url1, anrTracking.MediaBrowserCompatCustomActionResultReceiver fragment,
            setCustomPostPath.RemoteActionCompatParcelizer listener1) {
        this.url = url1;
        this.receiver = fragment;
        this.listener = listener1;
    }

    @Override
    public final performProxyRequest read(Object file) {
        // The argument is cast to List only when the callback runs, so an argument of another type
        // fails then, not during read.
        return getAllowEnterTransitionOverlap.JK_(this.url.IconCompatParcelizer, new base64encoding(this.url, this.receiver, () -> setCustomPostPath.access$3700(this.url, this.listener, this.receiver, (java.util.List) file)), new notificationTimestamp(0));
    }

}
