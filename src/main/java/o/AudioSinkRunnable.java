/*
 * Runnable that carries one audio sink event and, when run, hands it to the dispatcher's listener.
 */
package o;

import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioSinkRunnable implements Runnable {
    public final AudioAttributesImplBase.Dispatcher dispatcher;
    public final AudioSink.read event;

    public AudioSinkRunnable(AudioAttributesImplBase.Dispatcher dispatcher, AudioSink.read event) {
        this.dispatcher = dispatcher;
        this.event = event;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The listener is read when run() executes, not at construction, so whatever the
        // dispatcher holds at that moment receives the event.
        MediaUtils.castNonNull(this.dispatcher.listener).onAudioSinkEvent(this.event);
    }
}
