/*
 * Holds the three arguments of a load-started notification and delivers them to a listener by
 * calling onLoadStarted.
 */
package o;

public final class LoadStartedEvent implements requireDialog.IconCompatParcelizer {
    public final onFragmentViewCreated.RemoteActionCompatParcelizer callback;
    public final LoadEventInfo fadeColor;
    public final setColorScheme scheme;

    public LoadStartedEvent(onFragmentViewCreated.RemoteActionCompatParcelizer callback, LoadEventInfo fadeColor, setColorScheme scheme) {
        this.callback = callback;
        this.fadeColor = fadeColor;
        this.scheme = scheme;
    }

    /**
     * The listener must be an onFragmentViewCreated, or the cast throws ClassCastException;
     * because the fields are final, each delivery passes the same three values.
     */
    @Override
    public final void read(Object listener) {
        onFragmentViewCreated.RemoteActionCompatParcelizer callback = this.callback;
        LoadEventInfo fadeColor = this.fadeColor;
        setColorScheme scheme = this.scheme;
        ((onFragmentViewCreated) listener).onLoadStarted(callback, fadeColor, scheme);
    }
}
