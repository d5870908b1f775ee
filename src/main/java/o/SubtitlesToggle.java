package o;

/**
 * The subtitles toggle of the cast controls: whether the receiver shows a subtitle track
 * (CollectorCookie turns them off when active, on when inactive).
 */
public final class SubtitlesToggle {
    public AudioDescriptionToggle.State state;
}
