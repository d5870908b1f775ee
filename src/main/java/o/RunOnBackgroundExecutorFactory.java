/*
 * A factory that builds a runOnBackgroundExecutor from four providers, one for each constructor
 * argument.
 */
package o;

public final class RunOnBackgroundExecutorFactory implements PlayerStateManager10<runOnBackgroundExecutor> {
    private final OptionsProvider<java.util.concurrent.Executor> executorProvider;
    private final OptionsProvider<ConvivaOfflineManager2> managerProvider;
    private final OptionsProvider<sendOfflineHBInternal> internalProvider;
    private final OptionsProvider<setDefaultBitrateAndResource> resourceProvider;

    public RunOnBackgroundExecutorFactory(OptionsProvider<java.util.concurrent.Executor> executorProvider, OptionsProvider<ConvivaOfflineManager2> managerProvider, OptionsProvider<sendOfflineHBInternal> internalProvider, OptionsProvider<setDefaultBitrateAndResource> resourceProvider) {
        this.executorProvider = executorProvider;
        this.managerProvider = managerProvider;
        this.internalProvider = internalProvider;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public final Object get() {
        // Each call asks every provider again and builds a new instance, so nothing is cached
        // here. The argument order must match the runOnBackgroundExecutor constructor.
        return new runOnBackgroundExecutor(executorProvider.get(), managerProvider.get(), internalProvider.get(), resourceProvider.get());
    }
}
