package app;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * JSON names differ from field names: currentlyDownloading, delete, stalled.
 */
public final class DownloadState {
    @SerializedName("currentlyDownloading")
    CurrentDownload activeDownload;
    @SerializedName("delete")
    List<DownloadDeleteRequest> downloadDeleteRequests;
    @SerializedName("stalled")
    boolean isStalled;
}
