package app;

/** Hands a live playback request on to the player screen. */
public final class PlaybackRequests {
    private PlaybackRequests() {
    }

    public static void submit(InstrumentedOutputStream request) {
        AndroidTimerInterface.launch(request);
    }
}
