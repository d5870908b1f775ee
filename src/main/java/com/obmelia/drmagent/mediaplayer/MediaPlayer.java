package com.obmelia.drmagent.mediaplayer;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.obmelia.drmagent.DRMContent;
import com.obmelia.drmagent.DRMContent.AudioQualityLevel;
import com.obmelia.drmagent.DRMContent.AudioTrack;
import com.obmelia.drmagent.DRMContent.SubtitleTrack;
import com.obmelia.drmagent.DRMContent.VideoQualityLevel;
import com.obmelia.drmagent.DRMError;
import com.obmelia.drmagent.id3.Id3Frame;
import com.obmelia.drmagent.subtitles.Subtitle;

import java.io.IOException;
import java.net.URI;
import java.util.List;

/**
 * Every member must be implemented, including deprecated ones. Removing one would break existing
 * implementations and callers alike.
 */
public interface MediaPlayer {

    /**
     * Values for setVideoScalingMode. Other ints are not defined here.
     */
    int VIDEO_SCALING_MODE_SCALE_TO_FIT = 1;
    int VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING = 2;

    @Deprecated
    AudioQualityLevel getAudioQualityLevel();

    AudioTrack getAudioTrack();

    List<AudioTrack> getAudioTracks();

    long getCurrentPosition();

    long getDuration();

    SubtitleTrack getSubtitleTrack();

    List<SubtitleTrack> getSubtitleTracks();

    List<VideoQualityLevel> getVideoQualityLevels();

    int getVideoHeight();

    int getVideoWidth();

    @Deprecated
    boolean isLooping();

    boolean isPlaying();

    void pause();

    void prepare()
            throws IOException;

    void prepareAsync();

    void release();

    void reset();

    /**
     * Seek to given time.
     */
    void seekTo(long msec);

    @Deprecated
    void setAudioTrack(AudioTrack track, AudioQualityLevel aql);

    void setAudioTrack(AudioTrack track);

    /** Retrieves the "real" media player instance, so "casting" can be used to access it directly. */
    Object retrieveMediaPlayer();

    @Deprecated
    void setLooping(boolean looping);

    @Deprecated
    void setScreenOnWhilePlaying(boolean screenOn);

    /**
     * Sets video quality level evaluator.
     * @param vqle A <code>VideoQualityLevelEvaluator</code> implementation
     */
    void setVideoQualityLevelEvaluator(VideoQualityLevelEvaluator vqle);

    void setVolume(float leftVolume, float rightVolume);

    @Deprecated
    void setWakeMode(Context context, int mode);

    void setSubtitleTrack(SubtitleTrack track);

    void setupClosedCaptionTrack(int trackId, boolean disableVideoView);

    /**
     * TargetApi only silences lint. Callers must check the device API level themselves before
     * invoking these methods.
     */
    @TargetApi(9)
    void setAudioSessionId(int sessionId);

    @TargetApi(9)
    int getAudioSessionId();

    @TargetApi(9)
    void attachAuxEffect(int effectId);

    @TargetApi(9)
    void setAuxEffectSendLevel(float level);

    @TargetApi(14)
    void setSurface(Surface surface);

    @TargetApi(16)
    void setOnTimedTextListener(OnTimedTextListener listener);

    @Deprecated
    @TargetApi(16)
    void setVideoScalingMode(int scalingMode);

    @Deprecated
    @TargetApi(16)
    void setNextMediaPlayer(MediaPlayer next);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setDisplay(SurfaceHolder sh);

    void start();

    void stop();

    void updateCodecCounters(CodecCounters pidCounters);

    void setId3MetadataListener(Id3MetadataListener listener);

    public interface OnVideoSizeChangedListener {

        /** Called to indicate the video size change. */
        void onVideoSizeChanged(MediaPlayer mp, int width, int height);
    }

    public interface OnSeekCompleteListener {

        /** Called to indicate the completion of a seek operation. */
        void onSeekComplete(MediaPlayer mp);
    }

    public interface OnPreparedListener {

        /**
         * Called when the media file is ready for playback.
         * 
         * @param mp the MediaPlayer that is ready for playback
         */
        void onPrepared(MediaPlayer mp);
    }

    public interface OnCompletionListener {

        /**
         * Called when the end of a media source has been reached during playback.
         * 
         * @param mp the MediaPlayer that reached the end of the file
         */
        void onCompletion(MediaPlayer mp);
    }

    public interface OnBufferingUpdateListener {

        /**
         * Called to update status in buffering a media stream received through progressive HTTP download. The received buffering percentage indicates how much of the content has been buffered
         * or played. For example a buffering update of 80 percent when half the content has already been played indicates that the next 30 percent of the content to play has been buffered.
         * 
         * @param  mp      the MediaPlayer the update pertains to
         * @param  percent the percentage (0-100) of the content that has been buffered or played thus far
         */
        void onBufferingUpdate(MediaPlayer mp, int percent);
    }

    /**
     * eventData is untyped, so handlers must check its type with instanceof before casting.
     */
    public interface OnErrorListener {

        /**
         * Called to indicate an error.
         * 
         * @param  mp         the MediaPlayer the error pertains to
         * @param  eventType  the type of error that has occurred
         * @param  eventData  extra data, specific to the error
         * @return            True if the method handled the error, false if it didn't.
         */
        boolean onError(MediaPlayer mp, OnErrorEventType eventType, Object eventData);
    }

    public interface OnInfoListener {

        /**
         * Called to indicate an info or a warning.
         * 
         * @param  mp         the MediaPlayer the info pertains to.
         * @param  eventType  the type of info or warning.
         * @param  eventData  extra data, specific to the info.
         * @return            True if the method handled the info, false if it didn't.
         */
        boolean onInfo(MediaPlayer mp, OnInfoEventType eventType, Object eventData);
    }

    /**
     * Deprecated constants are kept in place. Removing or reordering any constant would change the
     * ordinal() of every later one, and with it any code that maps ordinals or stores them.
     */
    public enum OnErrorEventType {
        MEDIA_ERROR_UNKNOWN,
        MEDIA_ERROR_SERVER_DIED,
        @Deprecated
        MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK,
        MEDIA_ERROR_IO,
        MEDIA_ERROR_IO_NOT_FOUND,
        @Deprecated
        MEDIA_ERROR_MALFORMED,
        @Deprecated
        MEDIA_ERROR_UNSUPPORTED,
        MEDIA_ERROR_TIMED_OUT,
        MEDIA_ERROR_INTERNAL;
    }

    /**
     * The same ordinal rule applies here. Append new event types at the end.
     */
    public enum OnInfoEventType {
        @Deprecated
        MEDIA_INFO_UNKNOWN,

        @Deprecated
        MEDIA_INFO_STARTED_AS_NEXT,
        MEDIA_INFO_VIDEO_RENDERING_START,

        /**
         * Informs the application that the video track is lagging behind the audio or hasn't started decoding yet. This is usually due to the video/audio decoder being too slow on the device. In
         * this case, the application may choose to reduce the video resolution or quality to avoid the problem.
         */
        MEDIA_INFO_VIDEO_TRACK_LAGGING,
        MEDIA_INFO_BUFFERING_START,
        MEDIA_INFO_BUFFERING_END,

        @Deprecated
        MEDIA_INFO_BAD_INTERLEAVING,
        MEDIA_INFO_NOT_SEEKABLE,

        @Deprecated
        MEDIA_INFO_METADATA_UPDATE,

        @Deprecated
        MEDIA_INFO_TIMED_TEXT_ERROR,

        @Deprecated
        MEDIA_INFO_UNSUPPORTED_SUBTITLE,

        @Deprecated
        MEDIA_INFO_SUBTITLE_TIMED_OUT,
        MEDIA_INFO_BANDWIDTH,
        MEDIA_INFO_VIDEO_QUALITY_LEVEL_CHANGE,
        MEDIA_INFO_LOAD_STARTED,
        MEDIA_INFO_LOAD_COMPLETED,
        MEDIA_INFO_LOAD_CANCELLED,
        MEDIA_INFO_PLAYBACK_FALLING_BEHIND_LIVE_POINT,
        MEDIA_INFO_AUDIO_TRACK_UNDERRUN,
        MEDIA_INFO_AUDIO_SINK_UNDERRUN,
        MEDIA_INFO_AUDIO_DISABLED;
    }

    @TargetApi(16)
    public interface OnTimedTextListener {

        void onSubtitle(MediaPlayer mp, Subtitle subtitle);
    }

    /*
     * ID3 metadata support.
     */
    public interface Id3MetadataListener {

        void onId3Metadata(List<Id3Frame> frames);
    }

    /**
     * Return currentLevel to keep the current quality. The documentation says the result must
     * never be null.
     */
    public static interface VideoQualityLevelEvaluator {

        /**
         * Interface fields are implicitly final, so this sentinel cannot be changed. Compare
         * against it before using estimatedBitrateBps in any calculation.
         */
        public static long NO_ESTIMATE = -1;

        /**
         * Evaluates video quality levels.
         * @param content             The {@link DRMContent} of interest.
         * @param currentLevel        The currently selected {@link VideoQualityLevel} by the player.
         * @param idealLevel          The ideal video quality level (level matching currently active display - width and height), or the closest if not available; level at index 0 will be used if this
         *                              value is null.
         * @param bufferedDurationMs  The current duration of buffered data; 0 if not available; evaluator should never return null.
         * @param estimatedBitrateBps The current estimated bitrate in bits per second; NO_ESTIMATE if not available.
         * @return The video quality level to use during playback; return <code>currentLevel</code> to not change it.
         */
        public VideoQualityLevel evaluateVideoQualityLevel(DRMContent content, VideoQualityLevel currentLevel, VideoQualityLevel idealLevel, long bufferedDurationMs, long estimatedBitrateBps);
    }

    /**
     * A static meta data class representing a media error resulting from an attempt to load media
     */
    public class MediaError {
        /**
         * Classes declared inside an interface are implicitly public and static, so these records
         * can be created without a player instance. Their fields are public and mutable.
         */
        public DRMError mDRMError;
        public URI mURI;
        public Throwable mThrowable;
        public boolean mFatal;

        public MediaError(DRMError error, URI uri, Throwable t, boolean fatal) {
            mDRMError = error;
            mURI = uri;
            mThrowable = t;
            mFatal = fatal;
        }

        /**
         * This constructor leaves mDRMError null, and toString then prints "mDRMError=null".
         */
        public MediaError(URI uri, Throwable t, boolean fatal) {
            mURI = uri;
            mThrowable = t;
            mFatal = fatal;
        }

        @Override
        public String toString() {
            return "MediaError{" +
                    "mDRMError=" + mDRMError +
                    ", mURI=" + mURI +
                    ", mThrowable=" + mThrowable +
                    ", mFatal=" + mFatal +
                    '}';
        }
    }


    /**
     * A static meta data class representing information about a media load.
     */
    public class MediaLoadDataInfo {
        public long _elapsedRealtimeMs;
        public long _loadDurationMs;
        public long _bytesLoaded;
        public URI _uri;

        /**
         * The constructor takes uri first, unlike the field order. The three longs share one type,
         * so swapped arguments still compile.
         */
        public MediaLoadDataInfo(URI uri, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
            _uri = uri;
            _elapsedRealtimeMs = elapsedRealtimeMs;
            _loadDurationMs = loadDurationMs;
            _bytesLoaded = bytesLoaded;
        }
    }


    /**
     * A static meta data class representing information coming from an Audio Sink. For use with Audio Sink underrun notification.
     */
    public class AudioSinkDataInfo {
        /**
         * _bufferSize is an int while the durations are long. Keep the parameters in the order
         * size, size in ms, elapsed since last feed.
         */
        public int _bufferSize;
        public long _bufferSizeMs;
        public long _elapsedSinceLastFeedMs;

        public AudioSinkDataInfo(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
            _bufferSize = bufferSize;
            _bufferSizeMs = bufferSizeMs;
            _elapsedSinceLastFeedMs = elapsedSinceLastFeedMs;
        }
    }

}
