/*
 * Forwards MediaPlayer completion to StartupActivity.onPlaybackCompleted with the activity given
 * at construction, ignoring which player completed.
 */
package app;

import android.media.MediaPlayer;

import com.bt.tve.otg.StartupActivity;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    private StartupActivity activity;

    public PlaybackCompletionListener(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        StartupActivity.onPlaybackCompleted(this.activity);
    }
}
