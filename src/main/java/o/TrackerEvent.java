package o;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Base for native-backed tasks. Each kind of task runs on a shared executor that is created on
 * first use.
 */
public abstract class TrackerEvent extends TrackerAsyncTaskBase<Object, Object, Object>
{
    private static ThreadPoolExecutor playbackExecutor;
    private static ThreadPoolExecutor startStopExecutor;
    private static ThreadPoolExecutor epgExecutor;
    private static ThreadPoolExecutor feedExecutor;
    private static int corePoolSize;
    private static int maxPoolSize;
    
    static {
        // The pool size is read once, at class load, from a boolean resource: 5 if it is true, 10
        // otherwise. Core and max are equal.
        TrackerEvent.corePoolSize = (TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone) ? 5 : 10);
        TrackerEvent.maxPoolSize = TrackerEvent.corePoolSize;
    }
    
    public TrackerEvent(final String s) {
        super(s);
    }
    
    private static ThreadPoolExecutor createExecutor(final ExecutorType executorType) {
        // START_STOP_PLAY gets one thread, so those native calls never overlap. With the LIFO
        // queue, the newest waiting task runs next.
        return new ThreadPoolExecutor((executorType == ExecutorType.START_STOP_PLAY) ? 1 : TrackerEvent.corePoolSize, (executorType == ExecutorType.START_STOP_PLAY) ? 1 : TrackerEvent.maxPoolSize, 5000L, TimeUnit.MILLISECONDS, new LifoBlockingDeque<Runnable>());
    }
    
    public final void setExecutor(final ExecutorType executorType) {
        super.execute(executorFor(executorType));
    }

    /** Runs the task on the executor of the ExecutorType of the same name */
    public final void start(final ExecutionMode mode) {
        setExecutor(ExecutorType.valueOf(mode.name()));
    }

    /** How a task is started (start): the ExecutorTypes under the name the callers use */
    public enum ExecutionMode
    {
        DEFAULT;
    }

    /** The other names the callers start a task by: each runs it on the executor of the type, as setExecutor */
    public final void start(final ExecutorType executorType) {
        setExecutor(executorType);
    }

    public final void submit(final ExecutorType executorType) {
        setExecutor(executorType);
    }

    public final void execute(final ExecutorType executorType) {
        setExecutor(executorType);
    }

    public final void executeOn(final ExecutorType executorType) {
        setExecutor(executorType);
    }

    public final void load(final ExecutorType executorType) {
        setExecutor(executorType);
    }

    /** The ExecutorTypes under the names the callers' lines give them */
    public static final class Mode
    {
        public static final ExecutorType DEFAULT = ExecutorType.DEFAULT;
    }

    public static final class RequestMode
    {
        public static final ExecutorType DEFAULT = ExecutorType.DEFAULT;
    }

    public static final class Queue
    {
        public static final ExecutorType DEFAULT = ExecutorType.DEFAULT;
        public static final ExecutorType EPG = ExecutorType.EPG;
    }

    public static final class Source
    {
        public static final ExecutorType EPG = ExecutorType.EPG;
    }

    /** The start and its executors under the name the pairing search, the region list and the title list give them */
    public final void RemoteActionCompatParcelizer(final ExecutorType executorType) {
        setExecutor(executorType);
    }

    public static final class RemoteActionCompatParcelizer
    {
        public static final ExecutorType DEFAULT = ExecutorType.DEFAULT;
    }

    /** Runs the task on the executor of the ExecutorType of the same name (ShareLogsDialog's name) */
    public final void send(final Priority priority) {
        setExecutor(ExecutorType.valueOf(priority.name()));
    }

    /** Runs the task on the executor of the ExecutorType of the same name (the series overlay's name) */
    public final void start(final Priority priority) {
        setExecutor(ExecutorType.valueOf(priority.name()));
    }

    /** The ExecutorTypes under the name that send and start(Priority) take */
    public enum Priority
    {
        DEFAULT;
    }

    /** The shared executor of the kind of task, created on first use; other native tasks run on it too. */
    public static java.util.concurrent.Executor executorFor(final ExecutorType executorType) {
        java.util.concurrent.Executor executor = null;
        switch (executorType) {
            // AUTH shares the start/stop executor, so auth calls are serialised with start and
            // stop.
            case AUTH:
            case START_STOP_PLAY:
                if (TrackerEvent.startStopExecutor == null) {
                    TrackerEvent.startStopExecutor = createExecutor(ExecutorType.START_STOP_PLAY);
                }
                executor = TrackerEvent.startStopExecutor;
                break;
            case PLAYBACK:
                if (TrackerEvent.playbackExecutor == null) {
                    TrackerEvent.playbackExecutor = createExecutor(ExecutorType.PLAYBACK);
                }
                executor = TrackerEvent.playbackExecutor;
                break;
            case FEED:
                if (TrackerEvent.feedExecutor == null) {
                    TrackerEvent.feedExecutor = createExecutor(ExecutorType.FEED);
                }
                executor = TrackerEvent.feedExecutor;
                break;
            case EPG:
                if (TrackerEvent.epgExecutor == null) {
                    TrackerEvent.epgExecutor = createExecutor(ExecutorType.EPG);
                }
                executor = TrackerEvent.epgExecutor;
                break;
            // These tasks run one at a time on the shared serial executor.
            case YOUVIEW:
                executor = TrackerEvent.SERIAL_EXECUTOR;
                break;
            default:
                executor = TrackerEvent.THREAD_POOL_EXECUTOR;
                break;
        }
        return executor;
    }
    
    public enum ExecutorType
    {
        AUTH, 
        EPG, 
        FEED, 
        PLAYBACK, 
        START_STOP_PLAY, 
        YOUVIEW, 
        DEFAULT;
    }
}
