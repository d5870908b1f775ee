package o;

import app.DownloadItem;
import model.ContentItem;

/**
 * A play request as the player fragments make it: the content, whether it plays from this device's
 * downloads, the kind of playback and the options it starts with. The player serves it as any
 * PlaybackContext; a trailer is one of its kinds.
 */
public final class PlaybackRequest extends PlaybackContext {
    public final boolean offline;
    public final StartOptions startOptions;

    public PlaybackRequest(ContentItem content, boolean offline, ContentType type, StartOptions startOptions) {
        super(content, type == ContentType.TRAILER, type, content);
        this.offline = offline;
        this.startOptions = startOptions;
        // A resume's start is where the item stands watched to, which the playback request hands the
        // backend, and the start time it answers is where the player starts.
        if (startOptions != null && type != ContentType.UPNEXT && content instanceof VodPlayable) {
            ((VodPlayable) content).setWatchedTimeMs(startOptions.positionSec * 1000L);
        }
    }

    /** A download, played as its local copy. */
    public PlaybackRequest(DownloadItem download, boolean offline, ContentType type, StartOptions startOptions) {
        this(new OfflinePlayerFragment.DownloadedContent(download), offline, type, startOptions);
    }

    /** The kind of native request that serves it: one played offline asks for the download's local copy. */
    final Playable.ContentType requestType() {
        return offline ? Playable.ContentType.OFFLINE : content.getContentType();
    }

    /** How playback starts: the position, in seconds, that a resume asks for. */
    public static final class StartOptions {
        public final int positionSec;

        public StartOptions(int positionSec) {
            this.positionSec = positionSec;
        }
    }
}
