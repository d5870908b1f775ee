package o;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.AssetDetails;
import app.DownloadItem;
import app.PlaybackLauncher;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.download.DownloadClientRepository;
import com.bt.tve.otg.model.DownloadDatabase;
import com.bt.tve.otg.reporting.Analytics;
import com.bt.tve.otg.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;

/**
 * The downloads that the screens list and change: each request reads or writes the native download
 * database off the main thread and answers through the LiveData it returns.
 */
public class DownloadsViewModel extends ViewModel {
    public static final Companion Companion = new Companion();
    private static final Executor WORKER = Executors.newSingleThreadExecutor();

    /** The state that the screens show for a download while a request about it runs, by id. */
    public final Map<String, MutableLiveData<DownloadInfo>> downloadStates = Collections.synchronizedMap(new HashMap<>());

    /** A download's state on screen. */
    public static final class DownloadInfo {
        public final DownloadStatus status;
        /** The code of the error that the request met, or null */
        public String errorCode;

        public DownloadInfo(DownloadStatus status) {
            this.status = status;
        }
    }

    /** The database's answer for a list: {"entries": [...]} */
    private static final class Entries {
        @SerializedName("entries")
        List<DownloadItem> entries;
    }

    /** The database's answer for an asset: {"groups": [...]}, one a season */
    private static final class Groups {
        @SerializedName("groups")
        List<DownloadSeason> groups;
    }

    private interface NativeCall {
        int run(StringBuilder out);
    }

    /** Runs the call off the main thread; its output parsed as the given type, or its error. */
    private static <T> LiveData<DownloadResult<T>> request(NativeCall call, Class<?> type, Function1<Object, T> data) {
        MutableLiveData<DownloadResult<T>> result = new MutableLiveData<>();
        WORKER.execute(() -> {
            StringBuilder out = new StringBuilder();
            if (call.run(out) == 0) {
                Object parsed = type == null ? null : GsonParser.fromJson(out.toString(), type);
                result.postValue(new DownloadResult<>(true, data.invoke(parsed), null));
            } else {
                result.postValue(new DownloadResult<>(false, null, ConnectivityProvider.fromJson(out.toString())));
            }
        });
        return result;
    }

    /** All downloads but those being deleted. */
    public LiveData<DownloadResult<List<DownloadItem>>> getDownloads() {
        return request(Jni::bttv_get_download_list, Entries.class,
                parsed -> parsed == null ? new ArrayList<>() : ((Entries) parsed).entries);
    }

    /** The downloads of a brand, collection or programme, one DownloadSeason a season. */
    public LiveData<DownloadResult<List<DownloadSeason>>> getDownloadsForAsset(String assetGuid) {
        return request(out -> Jni.bttv_get_download_by_asset(assetGuid, out), Groups.class,
                parsed -> parsed == null ? new ArrayList<>() : ((Groups) parsed).groups);
    }

    /** One download by its id, e.g. the one a notification names. */
    public LiveData<DownloadResult<DownloadItem>> getDownload(String downloadId) {
        return request(out -> Jni.bttv_download_get_by_id(downloadId, out), DownloadItem.class,
                parsed -> (DownloadItem) parsed);
    }

    /** The downloads leave the lists; the download service deletes their content. */
    public LiveData<DownloadResult<Object>> deleteDownloads(List<DownloadItem> items) {
        List<DownloadItem> toDelete = new ArrayList<>(items);
        return request(out -> {
            for (DownloadItem item : toDelete) {
                Jni.bttv_download_mark_delete(item.downloadId != null ? item.downloadId : item.assetGuid);
            }
            return 0;
        }, null, parsed -> null);
    }

    /** A failed or paused download goes back to the queue. */
    public LiveData<DownloadResult<Object>> retryDownload(String downloadId) {
        return request(out -> Jni.bttv_download_requeue(downloadId, out), null, parsed -> null);
    }

    /** Asks a download button's asset again: its download goes back to the queue. */
    public LiveData<DownloadResult<Object>> startDownload(Activity activity, AssetDetails item) {
        return retryDownload(item.getDownloadId());
    }

    /** Reports a download button's event on an asset, with the screen it was shown on. */
    public void trackEvent(AnalyticsEvent event, String sessionId, AssetDetails item) {
        Analytics.logSourceEvent(event, sessionId, item.getDownloadId());
    }

    /** Plays a finished download offline; the answer is false, and nothing plays, for one not yet downloaded. */
    public LiveData<Boolean> playDownload(String downloadId, Object item, boolean resume, boolean fromStart, String languages,
            String title, boolean adAvailable, boolean subtitlesAvailable, String origin) {
        boolean downloaded = DownloadDatabase.getStatus(downloadId) == DownloadStatus.DOWNLOADED;
        if (downloaded) {
            PlaybackLauncher.playDownload(downloadId, null);
        }
        return new MutableLiveData<>(downloaded);
    }

    /**
     * The details header registers its item's launch (o/AnchorViewHelper.bindLaunch), with the item's
     * rating and description: a finished download plays, as playDownload (which reads no languages or
     * subtitles); false lets the header launch the item.
     */
    public LiveData<Boolean> register(String downloadId, Object item, boolean resume, boolean fromStart, String rating,
            String title, boolean adAvailable, String description, String origin) {
        return playDownload(downloadId, item, resume, fromStart, null, title, adAvailable, false, origin);
    }

    /** An episode row's tap on its download (o/ItemViewHolder): the download plays, as playDownload. */
    public LiveData<Boolean> requestDownload(String downloadId, Object item, boolean resume, boolean fromStart, String languages,
            String title, boolean adAvailable, boolean subtitlesAvailable, String origin) {
        return playDownload(downloadId, item, resume, fromStart, languages, title, adAvailable, subtitlesAvailable, origin);
    }

    public static void setStatus(DownloadsViewModel viewModel, String downloadId, DownloadStatus status) {
        MutableLiveData<DownloadInfo> state = viewModel.downloadStates.get(downloadId);
        if (state == null) {
            state = new MutableLiveData<>();
            viewModel.downloadStates.put(downloadId, state);
        }
        state.setValue(new DownloadInfo(status));
    }

    /** The counts of the downloads this device holds, once the database has answered. */
    public LiveData<Downloads.Summary> getDownloadSummary() {
        MutableLiveData<Downloads.Summary> summary = new MutableLiveData<>();
        WORKER.execute(() -> {
            StringBuilder out = new StringBuilder();
            Downloads.Summary counts = Jni.bttv_download_get_all_counts(out) == 0
                    ? GsonParser.fromJson(out.toString(), Downloads.Summary.class) : null;
            summary.postValue(counts != null ? counts : new Downloads.Summary());
        });
        return summary;
    }

    /**
     * Runs a request's handler off the main thread; the handler answers into the result. A failure
     * goes to the error handler, and the result gets a failed answer.
     */
    public static void submitRequest(Function0 request, Function1 failed, MutableLiveData result) {
        WORKER.execute(() -> {
            try {
                request.invoke();
            } catch (RuntimeException error) {
                failed.invoke(error);
                if (result != null) {
                    result.postValue(new DownloadResult<>(false, null, null));
                }
            }
        });
    }

    /** Queues again the downloads that a change to the database needs downloaded again. */
    public static void requestRedownload(Function0 done, Function1 failed, MutableLiveData result) {
        submitRequest(() -> {
            Jni.bttv_download_autorequeue_migrated_downloads();
            return done.invoke();
        }, failed, result);
    }

    /** The download's state on screen leaves requesting for the one the database holds. */
    private static void postStatus(DownloadsViewModel viewModel, String downloadId) {
        MutableLiveData<DownloadInfo> state = viewModel.downloadStates.get(downloadId);
        if (state != null) {
            state.postValue(new DownloadInfo(DownloadDatabase.getStatus(downloadId)));
        }
    }

    /** Asks for the download again in SD, in place of the one that cannot play; the answer goes into the result. */
    public static final class RedownloadCompleteHandler extends Lambda implements Function0 {
        private final DownloadsViewModel viewModel;
        private final MutableLiveData result;
        private final String downloadId;

        public RedownloadCompleteHandler(DownloadsViewModel viewModel, MutableLiveData result, String downloadId) {
            super(0);
            this.viewModel = viewModel;
            this.result = result;
            this.downloadId = downloadId;
        }

        @Override
        public Object invoke() {
            Result<Boolean> answer;
            try {
                answer = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> DownloadClientRepository.INSTANCE.redownloadSd(downloadId, continuation));
            } catch (InterruptedException stopped) {
                throw new IllegalStateException(stopped);
            }
            postStatus(viewModel, downloadId);
            result.postValue(new DownloadResult<>(answer.success, null, answer.error));
            return Unit.INSTANCE;
        }
    }

    /** The SD download could not be asked for: the download's state goes back to the database's. */
    public static final class RedownloadErrorHandler extends Lambda implements Function1 {
        private final DownloadsViewModel viewModel;
        private final String downloadId;

        public RedownloadErrorHandler(DownloadsViewModel viewModel, String downloadId) {
            super(1);
            this.viewModel = viewModel;
            this.downloadId = downloadId;
        }

        @Override
        public Object invoke(Object error) {
            Log.e("DownloadsViewModel", "Failed to ask for " + downloadId + " again in SD", (Throwable) error);
            postStatus(viewModel, downloadId);
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /** The view model of the screen that shows the view; null when its context keeps none. */
        public static DownloadsViewModel from(View view) {
            Context context = view.getContext();
            return context instanceof ViewModelStoreOwner
                    ? new ViewModelProvider((ViewModelStoreOwner) context).get(DownloadsViewModel.class) : null;
        }
    }
}
