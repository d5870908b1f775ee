/*
 * Dispatches events by handing each request to an injected executor as a DispatchRunnable. It also
 * holds the sender, offline heartbeat, offline manager and section guard, which DispatchTask and
 * the queued work read through the package-visible fields.
 */
package o;

import android.content.Intent;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class EventDispatcher implements EventHandler {
    /**
     * The logger is named after EventRuntime, not after this class.
     */
    static final Logger LOG = Logger.getLogger(EventRuntime.class.getName());
    private final Executor executor;
    final EventSender sender;
    final OfflineHeartbeat offlineHeartbeat;
    final OfflineManager offlineManager;
    final SectionGuard bitrateSetter;

    @Inject
    public EventDispatcher(Executor executor, EventSender sender, OfflineHeartbeat offlineHeartbeat, OfflineManager offlineManager, SectionGuard bitrateSetter) {
        this.executor = executor;
        this.sender = sender;
        this.offlineHeartbeat = offlineHeartbeat;
        this.offlineManager = offlineManager;
        this.bitrateSetter = bitrateSetter;
    }

    @Override
    public final void dispatch(EventContext request, EventPayload response, DispatchCallback hbStateMachine) {
        // The call returns once the executor accepts the task, and the callback travels inside
        // DispatchRunnable with the context and payload.
        executor.execute(new DispatchRunnable(this, request, hbStateMachine, response));
    }

    /**
     * The key prompt's connection action (app/TouchSensorActivity names it PromptAction).
     */
    public abstract static class PromptAction {
        static {
            new ResultPair<>(101, new Intent());
        }

        abstract void dispatch(ResultHost resultHost, ResultCallback<ResultPair<java.lang.Integer, Intent>> resultCallback);
    }
}
