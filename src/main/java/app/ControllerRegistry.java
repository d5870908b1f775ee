package app;

/** Tells its listener of each session controller, for the session it holds (app.AutotrackingCallback). */
public final class ControllerRegistry {
    public final Session session = new Session();

    public interface Listener {
        void onController(Session.Controller controller);
    }
}
