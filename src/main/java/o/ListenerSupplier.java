/*
 * Each get call returns the AnimationEvents.Listener passed to the constructor, without wrapping
 * it in anything.
 */
package o;

public final class ListenerSupplier implements ObjectProvider {
    public final AnimationEvents.Listener listener;

    public ListenerSupplier(AnimationEvents.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final Object get() {
        return this.listener;
    }
}
