/*
 * Event handling contract, plus a nested store that sets, tests and returns a State.
 */
package app;

public interface EventHandler {

    public interface StateStore {
        void setState(State state);

        boolean hasState();

        State getState();
    }

    void handle(Event event);
}
