package app;

/**
 * The player screen's name for the kind of content it plays (PlayerFragment hands it to the cast
 * when it switches to a cast device); each kind is the playback's PlaybackContext.ContentType of
 * the same name.
 */
public final class Content {
    public enum Type {
        FEATURE
    }

    private Content() {
    }
}
