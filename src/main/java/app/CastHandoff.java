package app;

/** The cast handoff that a player screen leaves pending; PlayerFragment drops it when it closes without a cast request. */
final class CastHandoff {
    static Object pending;

    private CastHandoff() {
    }
}
