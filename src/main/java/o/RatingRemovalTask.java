/*
 * When run, removes the entry stored under id from the engine's entries, so the removal happens on
 * whichever thread executes this task.
 */
package o;

public final class RatingRemovalTask implements Runnable {
    public final PlaybackEngine analytics;
    public final int id;

    public RatingRemovalTask(PlaybackEngine engine, int id) {
        this.analytics = engine;
        this.id = id;
    }

    @Override
    public final void run() {
        PlaybackEngine engine = this.analytics;
        int id = this.id;
        engine.entries.remove(id);
    }
}
