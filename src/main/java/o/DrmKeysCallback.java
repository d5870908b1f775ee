/*
 * An event that, when invoked with a DrmListener, calls onDrmKeysLoaded on it with the stored
 * details.
 */
package o;

public final class DrmKeysCallback implements ListenerGroup.Event {
    public final DrmListener.EventDetails listener;

    public DrmKeysCallback(DrmListener.EventDetails eventDetails) {
        this.listener = eventDetails;
    }

    @Override
    public final void invoke(Object obj) {
        ((DrmListener) obj).onDrmKeysLoaded(this.listener);
    }
}
