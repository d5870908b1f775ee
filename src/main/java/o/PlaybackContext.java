package o;

import model.ContentItem;

/**
 * One request to play: the content, whether its trailer is asked for, the kind of playback and the
 * asset that a VOD request is built from. Requests for the same content in the same way are equal,
 * so the player drops a repeat of the one it is serving.
 */
public class PlaybackContext {
    public final ContentItem content;
    public final boolean playTrailer;
    /** A trailer keeps no continue-watching point. */
    public final boolean continueWatchingDisabled;
    public final ContentType playbackType;
    public final Object asset;

    public PlaybackContext(ContentItem content, boolean playTrailer, ContentType playbackType, Object asset) {
        this.content = content;
        this.playTrailer = playTrailer;
        this.continueWatchingDisabled = playTrailer;
        this.playbackType = playbackType;
        this.asset = asset;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PlaybackContext)) {
            return false;
        }
        PlaybackContext other = (PlaybackContext) obj;
        return java.util.Objects.equals(content, other.content) && playTrailer == other.playTrailer
                && playbackType == other.playbackType;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(content, playTrailer, playbackType);
    }

    @Override
    public String toString() {
        return playbackType + " " + content;
    }

    public enum ContentType {
        FEATURE,
        TRAILER,
        PROMO,
        UPNEXT
    }
}
