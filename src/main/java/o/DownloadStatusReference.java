/*
 * Built with the same owner, name and signature as DownloadStatusHandler, so both route to one
 * fragment method. A null item is rejected by the parameter check, and the call returns Unit.
 */
package o;

import app.DownloadItem;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bound function reference: each DownloadItem goes to its DownloadFragment receiver's status
 * handler.
 */
final class DownloadStatusReference extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object f) {
        DownloadItem item = (DownloadItem) f;
        Intrinsics.checkNotNullParameter(item, "");
        DownloadFragment.onDownloadStatusUpdated((DownloadFragment) receiver, item);
        return Unit.INSTANCE;
    }

    DownloadStatusReference(Object functionReference) {
        // The trailing 0 is the flags argument of FunctionReferenceImpl.
        super(1, functionReference, DownloadFragment.class, "onDownloadStatusUpdated", "onDownloadStatusUpdated(Lcom/bt/tve/otg/model/DownloadItem;)V", 0);
    }
}
