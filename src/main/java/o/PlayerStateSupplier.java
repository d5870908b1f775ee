/*
 * Deferred task that, when computed, applies the handler's delegate function to the stored player
 * state and returns the result.
 */
package o;

public final class PlayerStateSupplier implements Deferred.Task {
    private StateHandler handler;
    private PlayerState playerState;

    @Override
    public final Object compute() {
        return this.handler.delegate.apply(this.playerState);
    }

    public PlayerStateSupplier(StateHandler handler, PlayerState playerState) {
        this.handler = handler;
        this.playerState = playerState;
    }
}
