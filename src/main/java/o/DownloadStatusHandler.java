/*
 * Bound Kotlin function reference of arity one that passes each DownloadItem to
 * DownloadFragment.onDownloadStatusUpdated with the bound receiver. A null item fails the
 * parameter check before the call, and Unit is always returned.
 */
package o;

import app.DownloadItem;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class DownloadStatusHandler extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object f) {
        DownloadItem item = (DownloadItem) f;
        Intrinsics.checkNotNullParameter(item, "");
        // The bound receiver is cast, so it must be a DownloadFragment.
        DownloadFragment.onDownloadStatusUpdated((DownloadFragment) receiver, item);
        return Unit.INSTANCE;
    }

    DownloadStatusHandler(Object functionReference) {
        // Arity, bound receiver, owner class, name and signature feed the reference's equality and
        // toString.
        super(1, functionReference, DownloadFragment.class, "onDownloadStatusUpdated", "onDownloadStatusUpdated(Lcom/bt/tve/otg/model/DownloadItem;)V", 0);
    }
}
