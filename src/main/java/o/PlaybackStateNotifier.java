package o;

/**
 * Tells the page in front that the stored playback state changed: the anchor of the content played
 * last is asked for again (app/WatchProgressNotifier).
 */
public final class PlaybackStateNotifier {

    public static void notifyChanged() {
        app.WatchProgressNotifier.requestAnchor();
    }
}
