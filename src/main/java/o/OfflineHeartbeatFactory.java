/*
 * Builds an OfflineHeartbeat on each get() call. It draws a context, offline manager and heartbeat
 * source from the stored providers and wraps them in a new DefaultOfflineHeartbeat.
 */
package o;

import android.content.Context;

public final class OfflineHeartbeatFactory implements Factory<OfflineHeartbeat> {
    private final OptionsProvider<Context> contextProvider;
    private final OptionsProvider<OfflineManager> offlineManagerProvider;
    private final OptionsProvider<HeartbeatSource> beatProvider;
    private final OptionsProvider<HeartbeatChecker> heartbeatProvider;

    /**
     * Only stores the providers, so nothing is fetched until get() runs.
     */
    public OfflineHeartbeatFactory(
            OptionsProvider<Context> contextProvider,
            OptionsProvider<OfflineManager> offlineManagerProvider,
            OptionsProvider<HeartbeatSource> beatProvider,
            OptionsProvider<HeartbeatChecker> heartbeatProvider) {
        this.contextProvider = contextProvider;
        this.offlineManagerProvider = offlineManagerProvider;
        this.beatProvider = beatProvider;
        this.heartbeatProvider = heartbeatProvider;
    }

    @Override
    public final OfflineHeartbeat get() {
        // Each call of get() asks every provider once, in field order, and builds a fresh
        // heartbeat object.
        Context context = contextProvider.get();
        OfflineManager offlineManager = offlineManagerProvider.get();
        HeartbeatSource beat = beatProvider.get();
        HeartbeatChecker beatChecker = heartbeatProvider.get();
        return (OfflineHeartbeat) (new DefaultOfflineHeartbeat(context, offlineManager, beat));
    }
}
