package app;

import java.util.function.Consumer;

/**
 * The owner of a dialog button whose work is handed, with the owner, to the executor that the
 * owner's scheduler holds when the button is clicked (ActionClickListener).
 */
public abstract class ActionHost {
    public Scheduler scheduler;

    /** The button's work */
    protected abstract void performAction();

    static void access$3900(ActionHost host) {
        host.performAction();
    }

    public interface Scheduler {
        Executor current();
    }

    public interface Executor {
        void execute(ActionHost host, Consumer<ActionHost> work);
    }
}
