package o;

import o.getItem;
import o.getStopLiveStreamDrawableResId;

// Creates the event held lazily by AndroidLoggingInterface.
final class AndroidLoggingInterface$LazyEventFactory extends getStopLiveStreamDrawableResId implements getItem {
    /**
     * This is a shared stateless instance, and every call returns a new event.
     */
    public static final AndroidLoggingInterface$LazyEventFactory INSTANCE = new AndroidLoggingInterface$LazyEventFactory();

    AndroidLoggingInterface$LazyEventFactory() {
        super(0);
    }

    @Override // o.getItem
    public final Object invoke() {
        return new LiveEvent<>();
    }
}
