package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.bt.tv.common.reporting.Log;

import java.util.List;

import app.DownloadDeleteRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

final class AddDownloadsCoroutine extends SuspendLambda implements Function2 {
    private final Context $appContext;
    private final app.DownloadState $context;
    private Object L$0;
    private int label;

    AddDownloadsCoroutine(app.DownloadState downloadContext, Context context, Continuation<? super AddDownloadsCoroutine> completion) {
        super(2, (Continuation) completion);
        this.$context = downloadContext;
        this.$appContext = context;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result handed in on resume is rethrown instead of running the body.
        if (obj instanceof kotlin.Result.Failure) {
            throw rethrow(((kotlin.Result.Failure) obj).exception);
        }
        boolean added = false;
        // Logs "null" rather than a count when there is no delete request list.
        Log.d(DownloadTracker.getTag(), "Processing " + (this.$context.downloadDeleteRequests == null ? null : java.lang.Integer.valueOf(this.$context.downloadDeleteRequests.size())) + " delete requests");
        List<DownloadDeleteRequest> downloadDeleteRequests = this.$context.downloadDeleteRequests;
        // Deletions run before the add and also run when the queue is stalled.
        if (downloadDeleteRequests != null) {
            Iterable<DownloadDeleteRequest> iterable = downloadDeleteRequests;
            Context context = this.$appContext;
            for (DownloadDeleteRequest deleteRequest : iterable) {
                DownloadTracker tracker = DownloadTracker.INSTANCE;
                String id = deleteRequest.id;
                if (id == null) {
                    Intrinsics.checkNotNull("");
                    id = null;
                }
                DownloadTracker.deleteDownload(tracker, context, id);
            }
        }
        // A stalled queue skips only the add; the deletions above have already been applied.
        if (!this.$context.isStalled) {
            app.CurrentDownload activeDownload = this.$context.activeDownload;
            if (activeDownload != null) {
                Context context2 = this.$appContext;
                Log.d(DownloadTracker.getTag(), "Adding activeDownload: " + activeDownload);
                DownloadTracker.addDownload(DownloadTracker.INSTANCE, context2, activeDownload);
                added = true;
            }
            if (!added) {
                Log.d(DownloadTracker.getTag(), "No current download to add");
            }
            return Unit.INSTANCE;
        }
        Log.d(DownloadTracker.getTag(), "Not adding current download when stalled");
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        AddDownloadsCoroutine addDownloadsCoroutine = new AddDownloadsCoroutine(this.$context, this.$appContext, (Continuation) completion);
        // Keeps the receiver passed to create; invokeSuspend never reads it.
        addDownloadsCoroutine.L$0 = obj;
        return (Continuation) addDownloadsCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance and runs it straight through; the body never returns
        // COROUTINE_SUSPENDED.
        return ((AddDownloadsCoroutine) (Object) create((zzad) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
