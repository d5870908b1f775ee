/*
 * Adapts the held delegate to setCustomPostPath.write by forwarding url and receiver to
 * setCustomPostPath.access$4300. The int argument is not passed on.
 */
package o;

public final class Background implements setCustomPostPath.write
{
    public final generateErrorStringUnknowncredentials_play_services_auth_release delegate;
    
    public Background(final generateErrorStringUnknowncredentials_play_services_auth_release delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final Object write(final targetUrl url, final anrTracking.MediaBrowserCompatCustomActionResultReceiver receiver, final int n) {
        return setCustomPostPath.access$4300(this.delegate, url, receiver);
    }
}
