package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;

public final class DownloadStatusListener implements createViewHolder.AudioAttributesCompatParcelizer {
    @Override
    public final void read(createViewHolder downloadManager, setLayoutFrozen download, Exception exc) {
        Intrinsics.checkNotNullParameter((Object) downloadManager, "");
        Intrinsics.checkNotNullParameter((Object) download, "");
        DownloadTracker tracker = DownloadTracker.INSTANCE;
        List downloads = Collections.singletonList(download);
        Intrinsics.checkNotNullExpressionValue(downloads, "");
        // The change is broadcast before any failure handling, so state 4 downloads are reported
        // as changed as well as failed.
        DownloadTracker.notifyDownloadsChanged(downloads, "onDownloadChanged");
        // Failed download: report the cause
        if (download.AudioAttributesImplApi26Parcelizer == 4) {
            DownloadTracker failedTracker = DownloadTracker.INSTANCE;
            String downloadId = download.AudioAttributesCompatParcelizer.write;
            Intrinsics.checkNotNullExpressionValue((Object) downloadId, "");
            // A failure that arrives without an exception still gets a generic one, so the failure
            // notification always carries a cause.
            if (exc == null) {
                exc = new Exception("Unknown reason for failure");
            }
            Throwable cause = exc;
            DownloadTracker.notifyDownloadFailed(downloadId, new com.bt.tv.commonplayer.download.TVDownloadException(cause));
        }
    }

    @Override
    public final void RemoteActionCompatParcelizer(createViewHolder downloadManager, setLayoutFrozen download) {
        Intrinsics.checkNotNullParameter((Object) downloadManager, "");
        Intrinsics.checkNotNullParameter((Object) download, "");
        DownloadTracker tracker = DownloadTracker.INSTANCE;
        List downloads = Collections.singletonList(download);
        Intrinsics.checkNotNullExpressionValue(downloads, "");
        // Removal reports DELETED explicitly instead of a state read from the download.
        DownloadTracker.notifyDownloadsState(downloads, DownloadStatus.State.DELETED, "onDownloadRemoved");
    }

    /**
     * The remaining manager callbacks do nothing.
     */
    @Override
    public final void RemoteActionCompatParcelizer(createViewHolder downloadManager) {
    }

    @Override
    public final void read() {
    }

    @Override
    public final void IconCompatParcelizer(createViewHolder downloadManager, boolean flag) {
    }

    @Override
    public final void AudioAttributesCompatParcelizer() {
    }
}
