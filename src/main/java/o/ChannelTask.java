package o;

/** A native task that loads channels (the genre list, a genre's channels), from the source its load is given. */
public abstract class ChannelTask extends TrackerEvent {
    protected ChannelTask(String name) {
        super(name);
    }

    /** The sources a channel task loads from: the executors of TrackerEvent.load */
    public static final class DataSource {
        public static final TrackerEvent.ExecutorType EPG = TrackerEvent.ExecutorType.EPG;
    }
}
