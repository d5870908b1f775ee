package app;

/** Media that the player plays: its kind, and where it plays from. */
public interface MediaAsset {
    /** Where an asset plays from */
    enum Source {
        OFFLINE
    }

    /** The kind of an asset */
    enum Type {
        VOD
    }

    Source getSource();
}
