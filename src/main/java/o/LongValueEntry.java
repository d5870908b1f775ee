/*
 * Holds a single long value; its RemoteActionCompatParcelizer callback does nothing with the
 * target or index.
 */
package o;

public final class LongValueEntry implements targetUrl.RemoteActionCompatParcelizer {
    public final long value;

    public LongValueEntry(long value) {
        this.value = value;
    }

    @Override
    public final void RemoteActionCompatParcelizer(anrTracking.IconCompatParcelizer target, int i) {
    }
}
