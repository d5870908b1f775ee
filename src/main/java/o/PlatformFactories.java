/*
 * Static factories that build a new Android media object on each call: an AudioTrack builder,
 * default PlaybackParams, or a codec performance point from width, height and frame rate. The
 * prepare and reset methods have empty bodies.
 */
package o;

import android.media.AudioTrack;
import android.media.MediaCodecInfo;
import android.media.PlaybackParams;

public final class PlatformFactories {
    public static void prepare() {
    }

    public static void reset() {
    }

    public static AudioTrack.Builder createAudioTrackBuilder() {
        return new AudioTrack.Builder();
    }

    public static PlaybackParams createPlaybackParams() {
        return new PlaybackParams();
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }
}
