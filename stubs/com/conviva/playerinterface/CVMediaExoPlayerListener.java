// Stand-in for Conviva's Media3 player module (com.conviva.playerinterface, not served): follows the player and reports its state and errors to the session's ConvivaVideoAnalytics.
package com.conviva.playerinterface;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.conviva.api.ConvivaConstants;
import com.conviva.sdk.ConvivaSdkConstants;
import com.conviva.sdk.ConvivaVideoAnalytics;

/**
 * Registers itself as an analytics listener on an ExoPlayer from initializeModule until
 * releaseModule, then maps each playback state to buffering, playing, paused or stopped, and
 * reports each player error to the analytics session as fatal.
 */
public class CVMediaExoPlayerListener implements AnalyticsListener {
    private final Object player;
    private final ConvivaVideoAnalytics analytics;

    public CVMediaExoPlayerListener(Object player, ConvivaVideoAnalytics analytics) {
        this.player = player;
        this.analytics = analytics;
    }

    /** Starts following the player. */
    public void initializeModule() {
        if (player instanceof ExoPlayer) {
            ((ExoPlayer) player).addAnalyticsListener(this);
        }
    }

    /** Stops following the player. */
    public void releaseModule() {
        if (player instanceof ExoPlayer) {
            ((ExoPlayer) player).removeAnalyticsListener(this);
        }
    }

    @Override
    public void onPlaybackStateChanged(EventTime eventTime, int state) {
        ConvivaSdkConstants.PlayerState reported;
        switch (state) {
            case Player.STATE_BUFFERING:
                reported = ConvivaSdkConstants.PlayerState.BUFFERING;
                break;
            case Player.STATE_READY:
                reported = ((Player) player).getPlayWhenReady() ? ConvivaSdkConstants.PlayerState.PLAYING
                        : ConvivaSdkConstants.PlayerState.PAUSED;
                break;
            default:
                reported = ConvivaSdkConstants.PlayerState.STOPPED;
        }
        analytics.reportPlaybackMetric(ConvivaSdkConstants.PLAYBACK.PLAYER_STATE, reported);
    }

    @Override
    public void onPlayerError(EventTime eventTime, PlaybackException error) {
        sendPlayerError(error.getMessage(), ConvivaConstants.ErrorSeverity.FATAL);
    }

    public void sendPlayerError(String message, ConvivaConstants.ErrorSeverity severity) {
        analytics.reportPlaybackError(message, severity == ConvivaConstants.ErrorSeverity.WARNING
                ? ConvivaSdkConstants.ErrorSeverity.WARNING : ConvivaSdkConstants.ErrorSeverity.FATAL);
    }
}
