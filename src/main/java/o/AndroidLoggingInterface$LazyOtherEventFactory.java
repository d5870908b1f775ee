package o;

import o.getItem;
import o.getStopLiveStreamDrawableResId;

// Creates the second event held lazily by AndroidLoggingInterface.
final class AndroidLoggingInterface$LazyOtherEventFactory extends getStopLiveStreamDrawableResId implements getItem {
    /**
     * This is a shared stateless instance, and each invoke call returns a fresh event.
     */
    public static final AndroidLoggingInterface$LazyOtherEventFactory INSTANCE = new AndroidLoggingInterface$LazyOtherEventFactory();

    AndroidLoggingInterface$LazyOtherEventFactory() {
        super(0);
    }

    @Override // o.getItem
    public final Object invoke() {
        return new LiveEvent<>();
    }
}
