/*
 * Builds an EventRuntimeComponent from an Android Context. BuilderImpl holds the context given to
 * setContext, and build() refuses to continue without one. It passes the context to ComponentImpl,
 * whose constructor wires a graph of OptionsProvider objects in dependency order. getEventRuntime
 * and getEventStore then only ask the final providers for their values, so the runtime and store
 * come from the providers rather than being created directly in the constructor.
 */
package app;

import android.content.Context;

final class RuntimeComponents {
    RuntimeComponents() {

    }

    /**
     * setContext returns the builder itself so calls can be chained; the context stays null until
     * it is set.
     */
    static final class BuilderImpl implements EventRuntimeComponent.Builder {

        private BuilderImpl() {

        }

        /**
         * Gives package-level access to the private constructor; the byte argument is ignored.
         */
        BuilderImpl(byte marker) {
            this();
        }

        @Override
        public final EventRuntimeComponent build() {
            // Fails fast with an IllegalStateException naming android.content.Context when
            // setContext was never called or was called with null.
            if (this.context == null) {
                throw new IllegalStateException(new StringBuilder().append(Context.class.getCanonicalName()).append(" must be set").toString());
            }

            return new ComponentImpl(this.context, (byte) 0);
        }

        @Override
        public final EventRuntimeComponent.Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        private Context context;
    }

    static final class ComponentImpl extends EventRuntimeComponent {

        /**
         * Same pattern as the builder: the byte is unused and the call goes straight to the
         * private constructor.
         */
        ComponentImpl(Context context, byte marker) {
            this(context);
        }

        private OptionsProvider<SchedulerConfig> schedulerConfigProvider;
        private OptionsProvider<Uploader> uploaderProvider;
        private OptionsProvider<WorkInitializer> workInitializerProvider;
        private final ComponentImpl self = this;
        private OptionsProvider<DefaultScheduler> defaultSchedulerProvider;
        private OptionsProvider backendRegistryProvider;
        private OptionsProvider<java.util.concurrent.Executor> executorProvider;
        private OptionsProvider creationContextProvider;
        private OptionsProvider<Context> contextProvider;
        private OptionsProvider<String> nameProvider;
        private OptionsProvider<EventRuntime> eventRuntimeProvider;
        private OptionsProvider<WorkScheduler> workSchedulerProvider;
        private OptionsProvider<EventStoreImpl> eventStoreProvider;
        private OptionsProvider schemaManagerProvider;

        /**
         * Wiring order matters: each provider is created after every provider it takes as an
         * argument. For example, contextProvider comes before creationContextProvider, which in
         * turn feeds backendRegistryProvider.
         */
        private ComponentImpl(Context context) {
            ExecutorFactory executorFactory = ExecutorFactory.Holder.INSTANCE;
            executorProvider = new CachingProvider<>(executorFactory);
            // build() already rejects a null context, so this branch only triggers through direct
            // construction; executorProvider has been assigned by then.
            if (context == null) {
                throw new NullPointerException("instance cannot be null");
            } else {
                contextProvider = new InstanceProvider<>(context);
                WallClockFactory wallClock = WallClockFactory.Holder.INSTANCE;
                UptimeClockFactory uptimeClock = UptimeClockFactory.Holder.INSTANCE;
                creationContextProvider = new CreationContextProvider(contextProvider, wallClock, uptimeClock);
                BackendRegistryProvider backendRegistry = new BackendRegistryProvider(contextProvider, creationContextProvider);
                backendRegistryProvider = new CachingProvider<>(backendRegistry);
                GetPlayheadTimeMs playheadTime = GetPlayheadTimeMs.Holder.INSTANCE;
                SchemaVersionFactory schemaVersion = SchemaVersionFactory.Holder.INSTANCE;
                schemaManagerProvider = new SchemaManagerProvider(contextProvider, playheadTime, schemaVersion);
                GetBufferLengthMs bufferLength = new GetBufferLengthMs(contextProvider);
                nameProvider = new CachingProvider<>(bufferLength);
                WallClockFactory storeWallClock = WallClockFactory.Holder.INSTANCE;
                UptimeClockFactory storeUptimeClock = UptimeClockFactory.Holder.INSTANCE;
                GetMinBufferLengthMs minBufferLength = GetMinBufferLengthMs.Holder.INSTANCE;
                EventStoreProvider eventStore = new EventStoreProvider(storeWallClock, storeUptimeClock, minBufferLength, schemaManagerProvider, nameProvider);
                eventStoreProvider = new CachingProvider<>(eventStore);
                WallClockFactory configWallClock = WallClockFactory.Holder.INSTANCE;
                schedulerConfigProvider = new SchedulerConfigProvider(configWallClock);
                UptimeClockFactory schedulerUptimeClock = UptimeClockFactory.Holder.INSTANCE;
                // The raw-typed locals below (schedulerStore, schedulerStoreAgain, uploaderStore,
                // initializerStore) all refer to this same eventStoreProvider object. The
                // scheduler, uploader and initializer providers therefore share one store
                // provider, and several receive it twice.
                workSchedulerProvider = new WorkSchedulerProvider(contextProvider, (OptionsProvider) eventStoreProvider, schedulerConfigProvider, schedulerUptimeClock);
                OptionsProvider schedulerStore = eventStoreProvider;
                OptionsProvider schedulerStoreAgain = eventStoreProvider;
                defaultSchedulerProvider = new DefaultSchedulerProvider(executorProvider, backendRegistryProvider, workSchedulerProvider, schedulerStore, schedulerStoreAgain);
                OptionsProvider uploaderStore = eventStoreProvider;
                WallClockFactory uploaderWallClock = WallClockFactory.Holder.INSTANCE;
                UptimeClockFactory uploaderUptimeClock = UptimeClockFactory.Holder.INSTANCE;
                uploaderProvider = new UploaderProvider(contextProvider, backendRegistryProvider, uploaderStore, workSchedulerProvider, executorProvider, uploaderStore, uploaderWallClock, uploaderUptimeClock, (OptionsProvider) eventStoreProvider);
                OptionsProvider initializerStore = eventStoreProvider;
                workInitializerProvider = new WorkInitializerProvider(executorProvider, initializerStore, workSchedulerProvider, initializerStore);
                WallClockFactory runtimeWallClock = WallClockFactory.Holder.INSTANCE;
                UptimeClockFactory runtimeUptimeClock = UptimeClockFactory.Holder.INSTANCE;
                // Built last because it takes the scheduler, uploader and work-initializer
                // providers, which in turn depend on the store, executor and backend registry.
                EventRuntimeProvider eventRuntime = new EventRuntimeProvider(runtimeWallClock, runtimeUptimeClock, (OptionsProvider) defaultSchedulerProvider, uploaderProvider, workInitializerProvider);
                eventRuntimeProvider = new CachingProvider<>(eventRuntime);
            }
        }

        @Override
        final EventRuntime getEventRuntime() {
            // Each call delegates to the provider's get(); whether a value is reused depends on
            // that provider, not on this class.
            return eventRuntimeProvider.get();
        }

        @Override
        final EventStore getEventStore() {
            return eventStoreProvider.get();
        }
    }
}
