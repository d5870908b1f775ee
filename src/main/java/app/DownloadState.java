/*
 * Gson model of download status: the active download, pending deletions, pending licences and a
 * stalled flag, each bound to its JSON key.
 */
package app;

import com.bt.tve.otg.model.LicenceItem;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class DownloadState {
    @SerializedName("currentlyDownloading")
    public CurrentDownload activeDownload;
    @SerializedName("delete")
    public List<DownloadDeleteRequest> downloadDeleteRequests;
    @SerializedName("pendingLicences")
    public List<LicenceItem> pendingLicences;
    /**
     * Stays false when the JSON has no stalled key.
     */
    @SerializedName("stalled")
    public boolean isStalled;
}
