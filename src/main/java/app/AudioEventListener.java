/*
 * Declares the audio playback events a listener receives, from decoder setup and teardown to track
 * creation, buffer reports and errors. Dispatcher pairs such a listener with the Handler its
 * events go through.
 */
package app;

import android.os.Handler;

import androidx.media3.exoplayer.audio.AudioSink;

public interface AudioEventListener {
    void onFormatChanged(Format format, FormatChangeInfo changeInfo);

    void onBufferReport(int bufferSize, long currentPositionMs, long playingPeriodDurationMs);

    void onDecoderStopped(DecoderCounters decoderCounters);

    void onPositionAdvancing(long mediaTimeUs);

    void onDecoderClosed(String decoderName);

    void onCodecError(Exception audioCodecError);

    void onTrackCreated(AudioSink.AudioTrackConfig audioTrackConfig);

    void onDecoderStarted(DecoderCounters decoderCounters);

    void onDecoderOpened(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onSinkError(Exception audioCodecError);

    void onTrackReleased(AudioSink.AudioTrackConfig configuration);

    void onSkipSilenceChanged(boolean skipSilenceEnabled);

    /** Holds a listener together with the handler its events are posted on. */
    final class Dispatcher {
        final AudioEventListener listener;
        final Handler handler;

        /**
         * The handler is kept only when a listener is also given, so with no listener it stays
         * null even if a handler was passed; a null handler therefore means there is nothing to
         * notify.
         */
        public Dispatcher(Handler handler, AudioEventListener audioEventListener) {
            Handler handler2 = null;
            if (audioEventListener != null) {
                if (handler != null) {
                    handler2 = handler;
                }
            }
            this.handler = handler2;
            this.listener = audioEventListener;
        }
    }
}
