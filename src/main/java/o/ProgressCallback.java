package o;

/** Hears of the download service's progress of one download (o/DownloadController.register). */
public interface ProgressCallback {
    void onProgress(String downloadId, DownloadStatus.State state, float percent);
}
