package o;

import android.content.Context;

public final class ContextDownloadLambda extends getStopLiveStreamDrawableResId implements getCount {
    private final Context $appContext;

    public ContextDownloadLambda(Context context) {
        super(1);
        this.$appContext = context;
    }

    @Override
    public final Object invoke(Object p1) {
        // The one argument must be a DownloadState; any other type throws
        // ClassCastException before processing starts.
        app.DownloadState downloadContext = (app.DownloadState) p1;
        DownloadTracker.processContext(DownloadTracker.INSTANCE, this.$appContext, downloadContext);
        return startSession.IconCompatParcelizer;
    }
}
