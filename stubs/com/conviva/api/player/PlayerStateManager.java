// Stand-in for the legacy Conviva PlayerStateManager (not in the served conviva-core-sdk 4.0.39): hands each report on to the served ConvivaVideoAnalytics.
package com.conviva.api.player;

import com.conviva.api.Client;
import com.conviva.api.ConvivaException;
import com.conviva.sdk.ConvivaSdkConstants;
import com.conviva.sdk.ConvivaVideoAnalytics;

import java.util.HashMap;
import java.util.Map;

public class PlayerStateManager {
    public enum PlayerState {
        STOPPED,
        PLAYING,
        BUFFERING,
        PAUSED
    }

    private final ConvivaVideoAnalytics analytics;
    private final Map<String, Object> playerInfo = new HashMap<>();
    private IClientMeasureInterface clientMeasureInterface;
    private int videoWidth = -1;
    private int videoHeight = -1;

    public PlayerStateManager(ConvivaVideoAnalytics analytics) {
        this.analytics = analytics;
    }

    private ConvivaVideoAnalytics analytics() throws ConvivaException {
        if (analytics == null) {
            throw new ConvivaException("No video analytics session");
        }
        return analytics;
    }

    public void setPlayerVersion(String version) {
        putPlayerInfo(ConvivaSdkConstants.FRAMEWORK_VERSION, version);
    }

    public void setPlayerType(String type) {
        putPlayerInfo(ConvivaSdkConstants.FRAMEWORK_NAME, type);
    }

    public void setModuleNameAndVersion(String name, String version) {
        putPlayerInfo("moduleName", name);
        putPlayerInfo("moduleVersion", version);
    }

    private void putPlayerInfo(String key, String value) {
        playerInfo.put(key, value);
        if (analytics != null) {
            analytics.setPlayerInfo(new HashMap<>(playerInfo));
        }
    }

    public void setClientMeasureInterface(IClientMeasureInterface measureInterface) {
        this.clientMeasureInterface = measureInterface;
    }

    public void setPlayerState(PlayerState state) throws ConvivaException {
        analytics().reportPlaybackMetric(ConvivaSdkConstants.PLAYBACK.PLAYER_STATE, ConvivaSdkConstants.PlayerState.valueOf(state.name()));
    }

    public void setVideoWidth(int width) throws ConvivaException {
        videoWidth = width;
        reportResolution();
    }

    public void setVideoHeight(int height) throws ConvivaException {
        videoHeight = height;
        reportResolution();
    }

    private void reportResolution() throws ConvivaException {
        if (videoWidth > 0 && videoHeight > 0) {
            analytics().reportPlaybackMetric(ConvivaSdkConstants.PLAYBACK.RESOLUTION, videoWidth, videoHeight);
        }
    }

    public void setRenderedFrameRate(int frameRate) {
        if (analytics != null) {
            analytics.reportPlaybackMetric(ConvivaSdkConstants.PLAYBACK.RENDERED_FRAMERATE, frameRate);
        }
    }

    public void setEncodedFrameRate(int frameRate) throws ConvivaException {
        analytics().reportPlaybackMetric(ConvivaSdkConstants.PLAYBACK.ENCODED_FRAMERATE, frameRate);
    }

    public void setBitrateKbps(int bitrateKbps) throws ConvivaException {
        analytics().reportPlaybackMetric(ConvivaSdkConstants.PLAYBACK.BITRATE, bitrateKbps);
    }

    public void setDuration(int durationSeconds) throws ConvivaException {
        Map<String, Object> info = new HashMap<>();
        info.put(ConvivaSdkConstants.DURATION, durationSeconds);
        analytics().setContentInfo(info);
    }

    public void setPlayerSeekEnd() throws ConvivaException {
        analytics().reportPlaybackMetric(ConvivaSdkConstants.PLAYBACK.SEEK_ENDED);
    }

    public void sendError(String message, Client.ErrorSeverity severity) throws ConvivaException {
        analytics().reportPlaybackError(message, ConvivaSdkConstants.ErrorSeverity.valueOf(severity.name()));
    }
}
