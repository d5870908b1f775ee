package o;

import kotlin.jvm.internal.Intrinsics;

import com.bt.tv.common.reporting.Log;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

final class UpdateProgressCoroutine extends SuspendLambda implements Function2 {
    private final setNotificationActionsProvider.IconCompatParcelizer $bytesDownloaded;
    private final setLayoutFrozen $download;
    private final setNotificationActionsProvider.RemoteActionCompatParcelizer $percentDownloaded;
    private final String $reason;
    private final DownloadStatus.State $state;
    private int label;

    UpdateProgressCoroutine(setLayoutFrozen download, setNotificationActionsProvider.RemoteActionCompatParcelizer percentDownloaded, setNotificationActionsProvider.IconCompatParcelizer bytesDownloaded, String reason, DownloadStatus.State state, Continuation<? super UpdateProgressCoroutine> completion) {
        super(2, (Continuation) completion);
        this.$download = download;
        this.$percentDownloaded = percentDownloaded;
        this.$bytesDownloaded = bytesDownloaded;
        this.$reason = reason;
        this.$state = state;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (obj instanceof kotlin.Result.Failure) {
            throw rethrow(((kotlin.Result.Failure) obj).exception);
        }
        Log.d(DownloadTracker.getTag(), "Updating progress/status for " + this.$download.AudioAttributesCompatParcelizer.write + " in state " + DownloadTracker.stateName(this.$download.AudioAttributesImplApi26Parcelizer) + " to " + this.$percentDownloaded.write + "% = " + this.$bytesDownloaded.RemoteActionCompatParcelizer + " bytes due to " + this.$reason);
        DownloadTracker.Store store = DownloadTracker.getStore();
        if (store == null) {
            Intrinsics.checkNotNull("");
            store = null;
        }
        String downloadId = this.$download.AudioAttributesCompatParcelizer.write;
        Intrinsics.checkNotNullExpressionValue((Object) downloadId, "");
        // An explicit $state takes priority; when it is null, the state is derived from the
        // download's numeric state. The byte count is stored with the state in every case,
        // including state 5.
        store.updateState(downloadId, this.$state == null ? DownloadTracker.toState(this.$download.AudioAttributesImplApi26Parcelizer) : this.$state, new Long(this.$bytesDownloaded.RemoteActionCompatParcelizer));
        // State 5 gets only the state update above, with no progress write and no listener
        // callbacks.
        if (this.$download.AudioAttributesImplApi26Parcelizer != 5) {
            DownloadTracker.Store progressStore = DownloadTracker.getStore();
            if (progressStore == null) {
                Intrinsics.checkNotNull("");
                progressStore = null;
            }
            String progressDownloadId = this.$download.AudioAttributesCompatParcelizer.write;
            Intrinsics.checkNotNullExpressionValue((Object) progressDownloadId, "");
            progressStore.updateProgress(progressDownloadId, this.$percentDownloaded.write, this.$bytesDownloaded.RemoteActionCompatParcelizer);
            // Listeners are looked up by download id; with no entry for this id, nobody is
            // notified.
            List<DownloadProgressListener> list = (List<DownloadProgressListener>) DownloadTracker.getProgressListeners().get(this.$download.AudioAttributesCompatParcelizer.write);
            if (list != null) {
                Iterable<DownloadProgressListener> iterable = list;
                setLayoutFrozen download = this.$download;
                setNotificationActionsProvider.IconCompatParcelizer bytesDownloaded = this.$bytesDownloaded;
                setNotificationActionsProvider.RemoteActionCompatParcelizer percentDownloaded = this.$percentDownloaded;
                for (DownloadProgressListener listener : iterable) {
                    String listenerDownloadId = download.AudioAttributesCompatParcelizer.write;
                    Intrinsics.checkNotNullExpressionValue((Object) listenerDownloadId, "");
                    // Listeners get the state derived from the download, not $state, so a state
                    // passed to this coroutine never reaches them.
                    listener.onProgress(listenerDownloadId, DownloadTracker.toState(download.AudioAttributesImplApi26Parcelizer), percentDownloaded.write);
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // The receiver argument is ignored; every instance carries the same captured values.
        return (Continuation) new UpdateProgressCoroutine(this.$download, this.$percentDownloaded, this.$bytesDownloaded, this.$reason, this.$state, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateProgressCoroutine) (Object) create((zzad) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
