/*
 * Event that, when delivered, reports the held index's maxSeekToPreviousPosition to a
 * PlaybackEvents listener.
 */
package o;

public final class MaxSeekToPreviousPositionChangedEvent implements requireDialog.IconCompatParcelizer {
    public final foregroundIndex index;

    /**
     * The value is read at delivery, not at construction; an argument of another type throws
     * ClassCastException.
     */
    @Override
    public final void read(Object obj) {
        ((PlaybackEvents.IconCompatParcelizer) obj).onMaxSeekToPreviousPositionChanged(this.index.maxSeekToPreviousPosition);
    }

    public MaxSeekToPreviousPositionChangedEvent(foregroundIndex index) {
        this.index = index;
    }
}
