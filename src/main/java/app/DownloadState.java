package app;

import java.util.List;

/**
 * JSON names differ from field names: currentlyDownloading, delete, stalled.
 */
public final class DownloadState {
    @JsonName(value = "currentlyDownloading")
    CurrentDownload activeDownload;
    @JsonName(value = "delete")
    List<DownloadDeleteRequest> downloadDeleteRequests;
    @JsonName(value = "stalled")
    boolean isStalled;
}
