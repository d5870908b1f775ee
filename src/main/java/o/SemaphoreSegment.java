/*
 * Segment of a linked chain whose slots are atomic references, with the slot count taken from
 * isGooglePlayServicesUid.read().
 */
package o;

import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.coroutines.CoroutineContext;

final class SemaphoreSegment extends getErrorResolutionIntent<SemaphoreSegment> {
    /**
     * Array size matches the value write() reports, so each index below that count is a valid
     * slot.
     */
    final AtomicReferenceArray slots = new AtomicReferenceArray(isGooglePlayServicesUid.read());

    @Override
    public final int write() {
        return isGooglePlayServicesUid.read();
    }

    public SemaphoreSegment(long id, SemaphoreSegment previous, int i) {
        super(id, previous, i);
    }

    @Override
    public final void IconCompatParcelizer(int i, CoroutineContext context) {
        // Stores the shared symbol from isGooglePlayServicesUid.write() in slot i, then runs the
        // inherited AudioAttributesImplApi21Parcelizer step; the context is unused.
        getErrorResolutionPendingIntent symbol = isGooglePlayServicesUid.write();
        this.slots.set(i, symbol);
        AudioAttributesImplApi21Parcelizer();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.write + ", hashCode=" + hashCode() + ']';
    }
}
