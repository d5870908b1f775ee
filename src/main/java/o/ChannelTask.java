package o;

/** The sources a channel task loads from: the executors of TrackerEvent.load */
public final class ChannelTask {
    private ChannelTask() {
    }

    public static final class DataSource {
        public static final TrackerEvent.ExecutorType EPG = TrackerEvent.ExecutorType.EPG;
    }
}
