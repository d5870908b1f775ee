package o;

/**
 * The audio-description toggle of the cast controls: whether the receiver plays the audio-description
 * track (AudioDescriptionClickListener turns it off when active, on when inactive).
 */
public final class AudioDescriptionToggle {
    public State state;

    public enum State {
        ACTIVE,
        INACTIVE
    }
}
