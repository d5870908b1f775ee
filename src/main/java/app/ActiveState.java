/*
 * Stateless singleton marker whose private constructor leaves INSTANCE as the sole instance.
 */
package app;

final class ActiveState implements IncompleteState {
    public static final ActiveState INSTANCE = new ActiveState();

    private ActiveState() {
    }

    @Override
    public final String toString() {
        return "Active";
    }
}
