package o;

/** The queues of the native start and stop calls: the executors of TrackerEvent.executeOn */
public final class TaskQueues {
    private TaskQueues() {
    }

    public static final class Queue {
        public static final TrackerEvent.ExecutorType START_STOP_PLAY = TrackerEvent.ExecutorType.START_STOP_PLAY;
    }
}
