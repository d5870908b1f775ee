/*
 * Registry listener that ignores the controller it is given and only triggers the host session's
 * pending action.
 */
package app;

public final class AutotrackingCallback implements ControllerRegistry.Listener {
    public final ControllerRegistry host;

    public AutotrackingCallback(ControllerRegistry host) {
        this.host = host;
    }

    @Override
    public final void onController(Session.Controller controller) {
        host.session.pendingAction.runIfPending();
    }
}
