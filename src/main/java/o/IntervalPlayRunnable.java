/*
 * Runnable that, when run, takes the onPlay value of its url and calls its read method with the
 * stored receiver, Integer.MIN_VALUE, 11 and a three-argument callback. The callback forwards each
 * call, together with a handler built around a method reference, to
 * setCustomPostPath.AudioAttributesCompatParcelizer.
 */
package o;

public final class IntervalPlayRunnable implements Runnable {
    public final targetUrl url;
    public final anrTracking.MediaBrowserCompatCustomActionResultReceiver receiver;

    public IntervalPlayRunnable(final targetUrl playToSetTheme, final anrTracking.MediaBrowserCompatCustomActionResultReceiver shadowDisplay) {
        this.url = playToSetTheme;
        this.receiver = shadowDisplay;
    }

    @Override
    public final void run() {
        final targetUrl playToSetTheme = this.url;
        final anrTracking.MediaBrowserCompatCustomActionResultReceiver shadowDisplay = this.receiver;
        final setCustomPostPath amplitudeAnalytics = playToSetTheme.onPlay;
        final onFindViewById ambiguousException = (onFindViewById<Foreground>) CredentialProviderGetSignInIntentControllerhandleResponse3ExternalSyntheticLambda0::MediaBrowserCompatMediaItem;
        // The method reference is wrapped in a documentName instance so that it can serve as the
        // handler.
        final setCustomPostPath.IconCompatParcelizer handler = new documentName(ambiguousException);
        // The lambda captures handler and passes all three arguments through unchanged.
        amplitudeAnalytics.read(shadowDisplay, java.lang.Integer.MIN_VALUE, 11,
                (first, second, third) -> setCustomPostPath.AudioAttributesCompatParcelizer(handler, first, second, third));
    }
}
