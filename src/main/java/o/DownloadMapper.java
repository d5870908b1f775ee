/*
 * Turns download service records into DownloadInfo values for the notifications. toInfo parses the
 * JSON that the app stored in a request's data for the title, subtitle and packshot path, and maps
 * the service's numeric download state onto DownloadStatus.State. It copies progress and byte
 * counts from the service as they stand. logDownloads writes one debug line for each download,
 * tagged with the caller's reason. Its methods are static and share no state.
 */
package o;

import androidx.media3.exoplayer.offline.Download;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** Reads the download service's downloads as its notifications show them. */
public final class DownloadMapper {
    public static final DownloadMapper DEFAULT = new DownloadMapper();
    private static final String TAG = "DownloadMapper";

    private DownloadMapper() {
    }

    /** What the app keeps with a download's request (its data, JSON). */
    static final class Metadata {
        /**
         * These names must match the JSON keys written with the request; a missing key leaves its
         * field null.
         */
        @SerializedName("title")
        String title;
        @SerializedName("subtitle")
        String subtitle;
        @SerializedName("packshotPath")
        String packshotPath;
    }

    public static void logDownloads(List<Download> downloads, String reason) {
        for (Download download : downloads) {
            Log.d(TAG, "Download " + download.request.id + " in state " + download.state + " (" + reason + ")");
        }
    }

    /** A download with the title, text and packshot of its request's data, its progress and its state. */
    public static DownloadInfo toInfo(Download download) {
        Metadata metadata = GsonParser.fromJson(new String(download.request.data, StandardCharsets.UTF_8), Metadata.class);
        // A null parse becomes an empty Metadata, so title, subtitle and packshot come out null
        // instead of the call throwing.
        if (metadata == null) {
            metadata = new Metadata();
        }
        DownloadStatus.State state;
        switch (download.state) {
            case Download.STATE_DOWNLOADING:
                state = DownloadStatus.State.DOWNLOADING;
                break;
            case Download.STATE_COMPLETED:
                state = DownloadStatus.State.COMPLETE;
                break;
            case Download.STATE_REMOVING:
                state = DownloadStatus.State.REMOVING;
                break;
            case Download.STATE_STOPPED:
                state = DownloadStatus.State.STOPPED;
                break;
            case Download.STATE_FAILED:
                state = DownloadStatus.State.ERROR;
                break;
            // Any other service state, such as queued or restarting, shows as QUEUED.
            default:
                state = DownloadStatus.State.QUEUED;
                break;
        }
        return new DownloadInfo(download.request.id, metadata.title, metadata.subtitle, metadata.packshotPath,
                download.getBytesDownloaded(), download.getPercentDownloaded(), state);
    }
}
