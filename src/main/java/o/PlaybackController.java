/*
 * Contract for a component that is told of start, stop, release and track-selection changes. It
 * exposes a buffer pool and a duration, and decides from a LoadRequest whether loading should
 * start or continue.
 */
package o;

public interface PlaybackController {
    /**
     * Interface fields are implicitly static and final, so initialize() runs once when the
     * interface is initialized. It builds and discards a PeriodKeys.Key and then yields true.
     */
    boolean initialized = initialize();

    void onStart(AudioAttributesImpl attributes);

    boolean isActive();

    long getDurationUs();

    void onStop(AudioAttributesImpl attributes);

    BufferPool getBufferPool();

    void onRelease(AudioAttributesImpl attributes);

    boolean shouldContinue(LoadRequest request);

    void onSelectionChanged(AudioAttributesImpl attributes, TrackRenderer[] renderers, TrackChoice[] choices);

    boolean shouldStart(LoadRequest request);

    static boolean initialize() {
        new PeriodKeys.Key(new Object());
        return true;
    }

    /**
     * Immutable bundle of playback and loading parameters handed to shouldStart and
     * shouldContinue, with every field set once in the constructor.
     */
    final class LoadRequest {
        public final AudioAttributesImpl attributes;
        public final long durationUs;
        public final boolean isLive;
        public final boolean isSeekable;
        public final PeriodKeys.Key listener;
        public final Loader2 loader;
        public final float speed;
        public final long startPositionUs;
        public final long timeoutMs;

        public LoadRequest(AudioAttributesImpl attributes, Loader2 loader, PeriodKeys.Key listener, long startPositionUs, long durationUs, float speed, boolean isLive, boolean isSeekable, long timeoutMs) {
            this.attributes = attributes;
            this.loader = loader;
            this.listener = listener;
            this.startPositionUs = startPositionUs;
            this.durationUs = durationUs;
            this.speed = speed;
            this.isLive = isLive;
            this.isSeekable = isSeekable;
            this.timeoutMs = timeoutMs;
        }
    }
}
