/*
 * Builds a new EventDispatcher on each get() call. It pulls an executor, sender, offline
 * heartbeat, offline manager and section guard from the stored providers and passes them to the
 * @Inject constructor in that order.
 */
package o;

import java.util.concurrent.Executor;

public final class EventDispatcherFactory implements Factory<EventDispatcher> {
    private final OptionsProvider<Executor> executorProvider;
    private final OptionsProvider<EventSender> senderProvider;
    private final OptionsProvider<OfflineHeartbeat> offlineHeartbeatProvider;
    private final OptionsProvider<OfflineManager> offlineManagerProvider;
    private final OptionsProvider<SectionGuard> bitrateSetterProvider;

    /**
     * Only stores the providers, so no dependency is fetched until get() runs.
     */
    public EventDispatcherFactory(
            OptionsProvider<Executor> executorProvider,
            OptionsProvider<EventSender> senderProvider,
            OptionsProvider<OfflineHeartbeat> offlineHeartbeatProvider,
            OptionsProvider<OfflineManager> offlineManagerProvider,
            OptionsProvider<SectionGuard> bitrateSetterProvider) {
        this.executorProvider = executorProvider;
        this.senderProvider = senderProvider;
        this.offlineHeartbeatProvider = offlineHeartbeatProvider;
        this.offlineManagerProvider = offlineManagerProvider;
        this.bitrateSetterProvider = bitrateSetterProvider;
    }

    @Override
    public final EventDispatcher get() {
        // Each provider is asked once per get(), in constructor argument order. Whether repeated
        // calls yield shared or fresh objects depends on each provider.
        Executor executor = executorProvider.get();
        EventSender sender = senderProvider.get();
        OfflineHeartbeat offlineHeartbeat = offlineHeartbeatProvider.get();
        OfflineManager offlineManager = offlineManagerProvider.get();
        SectionGuard bitrateSetter = bitrateSetterProvider.get();
        return new EventDispatcher(
                executor, sender, offlineHeartbeat, offlineManager, bitrateSetter);
    }
}
