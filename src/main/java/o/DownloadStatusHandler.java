package o;

import app.DownloadItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Same routing as DownloadStatusReference: a DownloadItem goes to the fragment's handler.
 */
final class DownloadStatusHandler extends getSkipPrevDrawableResId implements Function1 {
    @Override
    public final Object invoke(Object f) {
        DownloadItem item = (DownloadItem) f;
        Intrinsics.checkNotNullParameter(item, "");
        // The bound receiver is cast, so it must be a DownloadsFragment.
        DownloadsFragment.handleDownloadStatusUpdated((DownloadsFragment) receiver, item);
        return Unit.INSTANCE;
    }

    DownloadStatusHandler(Object functionReference) {
        super(1, functionReference, DownloadsFragment.class, "onDownloadStatusUpdated", "onDownloadStatusUpdated(Lcom/bt/tve/otg/model/DownloadItem;)V", 0);
    }
}
