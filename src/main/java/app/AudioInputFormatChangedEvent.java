/*
 * Defers an onAudioInputFormatChanged call. The constructor captures the event context, the new
 * format and the decoder reuse info, and dispatch casts its listener to PlaybackListener and
 * passes all three.
 */
package app;

public final class AudioInputFormatChangedEvent implements ListenerDispatcher.Action {
    public final PlaybackListener.EventContext first;
    public final AudioFormatInfo second;
    public final DecoderReuseInfo third;

    @Override
    public final void dispatch(Object listener) {
        ((PlaybackListener) listener).onAudioInputFormatChanged(first, second, third);
    }

    public AudioInputFormatChangedEvent(PlaybackListener.EventContext eventContext, AudioFormatInfo format, DecoderReuseInfo decoderReuse) {
        this.first = eventContext;
        this.second = format;
        this.third = decoderReuse;
    }
}
