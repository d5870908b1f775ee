/*
 * Runs one custom action request for a session controller. It wraps the action name in a command
 * and checks it against the host's controller registry. If the command is not allowed, it replies
 * at once with null; otherwise it passes the command and extras to the session callback and
 * forwards that callback's pending result to the sender.
 */
package app;

import android.os.Bundle;

public final class ActionRequestRunnable implements Runnable {
    public final SessionHost host;
    public final String action;
    public final SessionModels.Controller controller;
    public final ActionResults.ResultSender resultSender;
    public final Bundle extras;

    public ActionRequestRunnable(SessionHost host, String action, SessionModels.Controller controller, ActionResults.ResultSender resultSender, Bundle extras) {
        this.host = host;
        this.action = action;
        this.controller = controller;
        this.resultSender = resultSender;
        this.extras = extras;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SessionHost sessionHost = this.host;
        String actionName = this.action;
        SessionModels.Controller sessionController = this.controller;
        ActionResults.ResultSender sender = this.resultSender;
        Bundle bundle = this.extras;
        // The command carries only the action name with empty arguments; the caller's extras reach
        // the callback separately below.
        CustomCommand command = new CustomCommand(actionName, Bundle.EMPTY);
        // A command the controller may not use is answered with an empty result
        if (!sessionHost.controllerRegistry.isCommandAvailable(sessionController, command)) {
            sender.sendResult(null);
            return;
        }
        final PendingResult pendingResult = sessionHost.callback.onCustomCommand(sessionController, command, bundle);
        // The sender is answered only when the pending result completes, not when run returns.
        pendingResult.addListener(() -> SessionHost.access$3700(pendingResult, sender), InlineExecutor.INSTANCE);
    }
}
