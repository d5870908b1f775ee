/*
 * Answers write by passing the stored source, the url and the receiver to
 * setCustomPostPath.access$4800 and returning its result.
 */
package o;

public final class WriteDelegate implements setCustomPostPath.write {
    public final getConsentPendingIntent source;

    public WriteDelegate(getConsentPendingIntent source) {
        this.source = source;
    }

    @Override
    public final Object write(targetUrl url, anrTracking.MediaBrowserCompatCustomActionResultReceiver receiver, int i) {
        return setCustomPostPath.access$4800(this.source, url, receiver);
    }
}
