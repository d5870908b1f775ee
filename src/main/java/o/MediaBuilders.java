/*
 * Collects static factories for Android media builders and value objects: metrics events for
 * network, playback error, playback state and track changes, audio focus requests and encryption
 * patterns. Each factory calls the matching constructor and returns the new instance.
 */
package o;

import android.media.AudioFocusRequest;
import android.media.MediaCodec;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

public final class MediaBuilders {
    public static void initApi26() {
    }

    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    /**
     * The track type picks audio, video or text for the change event.
     */
    public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int trackType) {
        return new TrackChangeEvent.Builder(trackType);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    /**
     * Copies every setting of an existing request into the new builder.
     */
    public static AudioFocusRequest.Builder newAudioFocusRequestBuilderFrom(AudioFocusRequest request) {
        return new AudioFocusRequest.Builder(request);
    }

    /**
     * Each pattern repeats blocksToEncrypt encrypted blocks, then blocksToSkip clear ones.
     */
    public static MediaCodec.CryptoInfo.Pattern newCryptoInfoPattern(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }
}
