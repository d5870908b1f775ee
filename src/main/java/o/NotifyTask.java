/*
 * Implements the task interface by calling AudioAttributesImplApi21Parcelizer on the given
 * callback, ignoring the int argument; value is only stored.
 */
package o;

public final class NotifyTask implements targetUrl.RemoteActionCompatParcelizer {
    public final int value;

    @Override
    public final void RemoteActionCompatParcelizer(anrTracking.IconCompatParcelizer callback, int i) {
        callback.AudioAttributesImplApi21Parcelizer();
    }

    public NotifyTask(int i) {
        this.value = i;
    }
}
