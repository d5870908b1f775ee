package o;

import androidx.media3.exoplayer.offline.DownloadService;

/**
 * The app's Media3 download service: its foreground notification (id 1; its downloads' own
 * notifications count from 2) on a channel of its own.
 */
public abstract class BaseDownloadService extends DownloadService {
    protected BaseDownloadService(String channelId, int channelNameResourceId, int channelDescriptionResourceId) {
        super(1, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL, channelId, channelNameResourceId, channelDescriptionResourceId);
    }
}
