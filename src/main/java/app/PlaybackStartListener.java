/*
 * A player listener that moves the given PlaybackStateTracker into PLAYBACK when media becomes
 * ready or starts playing, logging each callback under the tracker's tag.
 */
package app;

import com.bt.tv.common.reporting.Log;

public final class PlaybackStartListener extends BasePlayerListener {
    private PlaybackStateTracker appLoadingContext;

    PlaybackStartListener(PlaybackStateTracker tracker, String name) {
        super(name);
        this.appLoadingContext = tracker;
    }

    @Override
    public final void onMediaReady() {
        Log.d(PlaybackStateTracker.getTag(), "Received onMediaReady");
        PlaybackStateTracker.changeState(this.appLoadingContext, PlaybackStateTracker.State.PLAYBACK);
    }

    @Override
    public final void onMediaPlaying(String first, String second) {
        Log.d(PlaybackStateTracker.getTag(), "Received onMediaPlaying");
        // The two strings are unused, and both callbacks request the same PLAYBACK state change.
        PlaybackStateTracker.changeState(this.appLoadingContext, PlaybackStateTracker.State.PLAYBACK);
    }
}
