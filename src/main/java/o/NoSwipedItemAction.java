package o;

import com.bt.tv.common.reporting.Log;

final class NoSwipedItemAction extends getStopLiveStreamDrawableResId implements getItem {
    /**
     * Stateless, so one shared instance serves every call and it only logs.
     */
    public static final NoSwipedItemAction INSTANCE = new NoSwipedItemAction();

    @Override
    public final Object invoke() {
        Log.w(DownloadsFragment.getLogTag(), "No swiped item to add");
        return startSession.IconCompatParcelizer;
    }

    NoSwipedItemAction() {
        super(0);
    }
}
