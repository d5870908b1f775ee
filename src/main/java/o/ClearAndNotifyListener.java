/*
 * Handles a provider event by emptying both entry collections of a cache store, then calling
 * onCleared, so the callback sees the store already emptied.
 */
package o;

public final class ClearAndNotifyListener implements
        ProviderEvents.Listener {

    private CacheStore target;
    private CacheStore.Callback callback;

    @java.lang.Override
    public final void onEvent(final ConnectivityProvider connectivityProvider) {

        final CacheStore target = this.target;
        final CacheStore.Callback callback = this.callback;

        // clear the data stores
        target.primaryEntries.clear();
        target.secondaryEntries.clear();

        // notify the listener of the change
        callback.onCleared();
    }

    /**
     * Neither argument is checked, so a null target or callback fails only when onEvent runs.
     */
    public ClearAndNotifyListener(final CacheStore target,
            final CacheStore.Callback callback) {
        this.target = target;
        this.callback = callback;
    }
}
