/*
 * Factory that builds a new PlayerVersion on each get call from a Context and two PlayerService
 * values, reading each provider at call time rather than at construction.
 */
package o;

import android.content.Context;

public final class PlayerVersionProvider implements InstanceFactory<PlayerVersion> {
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<PlayerService> firstServiceProvider;
    private final ValueProvider<PlayerService> secondServiceProvider;

    public PlayerVersionProvider(ValueProvider<Context> contextProvider, ValueProvider<PlayerService> firstServiceProvider, ValueProvider<PlayerService> secondServiceProvider) {
        this.contextProvider = contextProvider;
        this.firstServiceProvider = firstServiceProvider;
        this.secondServiceProvider = secondServiceProvider;
    }

    @Override
    public final PlayerVersion get() {
        // Argument order matters: both service providers have the same type, so swapping them
        // would still compile but change which service goes in which position.
        return new PlayerVersion(this.contextProvider.get(), this.firstServiceProvider.get(), this.secondServiceProvider.get());
    }
}
