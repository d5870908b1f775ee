/*
 * Passes its stored delegate and enabled flag, together with the dispatcher and callback, to
 * HandlerRegistry.createHandler; the index argument is not passed on.
 */
package app;

public final class DelegatingHandlerFactory implements HandlerRegistry.Factory {
    public final HandlerDelegate delegate;
    public final boolean enabled;

    public DelegatingHandlerFactory(HandlerDelegate delegate, boolean enabled) {
        this.delegate = delegate;
        this.enabled = enabled;
    }

    @Override
    public final Object create(final EventDispatcher dispatcher, final PlayerCallbacks.Callback callback, final int index) {
        return HandlerRegistry.createHandler(delegate, enabled, dispatcher, callback);
    }
}
