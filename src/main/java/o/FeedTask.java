package o;

/**
 * A feed's request in the background (a TrackerEvent), which runs the request that it stands for
 * and hands on its answer; load starts it on the executor of its kind.
 */
public abstract class FeedTask extends TrackerEvent {
    protected FeedTask(String name) {
        super(name);
    }

    public enum Type {
        FEED, EPG
    }

    public final void load(Type type) {
        setExecutor(TrackerEvent.ExecutorType.valueOf(type.name()));
    }
}
