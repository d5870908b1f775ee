/*
 * Event that, when invoked with a PlaybackListener, reports to it that an audio decoder was
 * released, passing the stored event info and id.
 */
package o;

public final class AudioDecoderReleasedAction implements ListenerEvents.Event {
    public final String id;
    public final PlaybackListener.EventInfo listener;

    public AudioDecoderReleasedAction(PlaybackListener.EventInfo eventInfo, String str) {
        this.listener = eventInfo;
        this.id = str;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).onAudioDecoderReleased(this.listener, this.id);
    }
}
