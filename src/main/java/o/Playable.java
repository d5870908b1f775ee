package o;

/**
 * Something the player can play: an on-demand item, a live channel or a download.
 */
public interface Playable {
    String getContentId();

    /** How it plays: on demand, live or from a download. */
    ContentType getPlayableType();

    enum Kind {
        VOD,
        LINEAR,
        OFFLINE
    }

    enum ContentType {
        VOD,
        LINEAR,
        OFFLINE
    }

    /**
     * The stream that playback of a Playable was started on.
     */
    interface Stream {
    }

    /**
     * Playback statistics of a Playable.
     */
    interface Stats {
    }
}
