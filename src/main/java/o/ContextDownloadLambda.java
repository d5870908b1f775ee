package o;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContextDownloadLambda extends Lambda implements Function1 {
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
        return Unit.INSTANCE;
    }
}
