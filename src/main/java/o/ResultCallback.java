package o;

/**
 * Receives one value of type StateT when a result is available.
 */
public interface ResultCallback<StateT> {
    void onResult(StateT state);
}
