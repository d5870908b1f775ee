package app;

/** How far an asset has been watched, as AssetProgressRegistry keeps and hands it to listeners. */
public final class WatchProgress {
    public final String mPlaybackId;
    public final String mAssetId;
    public final int mPercentageWatched;
    public final int mSecondsWatched;

    public WatchProgress(String playbackId, String assetId, int percentageWatched, int secondsWatched) {
        mPlaybackId = playbackId;
        mAssetId = assetId;
        mPercentageWatched = percentageWatched;
        mSecondsWatched = secondsWatched;
    }

    /** Nothing watched of the asset: what listeners get when its progress is cleared. */
    public static WatchProgress reset(String assetId) {
        return new WatchProgress(null, assetId, 0, 0);
    }
}
