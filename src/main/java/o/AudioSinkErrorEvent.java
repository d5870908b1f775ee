/*
 * Carries an audio sink error and its event time, then replays both onto the listener object
 * passed to read.
 */
package o;

public final class AudioSinkErrorEvent implements requireDialog.IconCompatParcelizer {
    public final onFragmentViewCreated.RemoteActionCompatParcelizer listener;

    /**
     * The argument is cast without a check, so anything other than an onFragmentViewCreated throws
     * ClassCastException.
     */
    @Override
    public final void read(Object obj) {
        onFragmentViewCreated.RemoteActionCompatParcelizer eventTime = this.listener;
        Exception exc = this.error;
        ((onFragmentViewCreated) obj).onAudioSinkError(eventTime, exc);
    }

    public AudioSinkErrorEvent(onFragmentViewCreated.RemoteActionCompatParcelizer eventTime, Exception exc) {
        this.listener = eventTime;
        this.error = exc;
    }

    public final Exception error;
}
