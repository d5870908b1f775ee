/*
 * Event that carries new playback audio attributes and hands them to a listener's
 * onAudioAttributesChanged when invoked.
 */
package app;

public final class AudioAttributesChangedEvent implements ListenerRegistry.Event
{

    public final PlaybackAudioAttributes attributes;

    public AudioAttributesChangedEvent(PlaybackAudioAttributes attributes)
    {
        this.attributes = attributes;
    }

    /**
     * The object passed in must be a PlaybackEvents.Listener, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void invoke(Object o)
    {
        final PlaybackAudioAttributes attributes = this.attributes;
        ((PlaybackEvents.Listener) o).onAudioAttributesChanged(attributes);
    }
}
