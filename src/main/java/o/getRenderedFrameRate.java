/*
 * Builds a new getSubtitleLanguage on every get() call. Each call pulls one instance from each of
 * five injected providers and passes them to its constructor in a fixed order. Only the providers
 * are held, so each call asks them again, and whether instances are shared depends on the
 * providers.
 */
package o;

// Factory that builds a getSubtitleLanguage from its injected providers.
public final class getRenderedFrameRate implements PlayerStateManager10<getSubtitleLanguage> {
   private final OptionsProvider<updateHeartbeat> configProvider;
   private final OptionsProvider<updateHeartbeat> bootstrapManagerProvider;
   private final OptionsProvider<PlayerStateManager4> eventRouterProvider;
   private final OptionsProvider<getConvivaDataBaseHandler> loggerProvider;
   private final OptionsProvider<runOnBackgroundExecutor> workerProvider;

   /**
    * configProvider and bootstrapManagerProvider share the type updateHeartbeat, so swapping them
    * still compiles but feeds each object into the wrong slot.
    */
   public getRenderedFrameRate(OptionsProvider<updateHeartbeat> configProvider, OptionsProvider<updateHeartbeat> bootstrapManagerProvider,
         OptionsProvider<PlayerStateManager4> eventRouterProvider, OptionsProvider<getConvivaDataBaseHandler> loggerProvider,
         OptionsProvider<runOnBackgroundExecutor> workerProvider) {
      this.configProvider = configProvider;
      this.bootstrapManagerProvider = bootstrapManagerProvider;
      this.eventRouterProvider = eventRouterProvider;
      this.loggerProvider = loggerProvider;
      this.workerProvider = workerProvider;
   }

   @Override
   public final Object get() {
      updateHeartbeat config = this.configProvider.get();
      updateHeartbeat bootstrapManager = this.bootstrapManagerProvider.get();
      PlayerStateManager4 eventRouter = this.eventRouterProvider.get();
      getConvivaDataBaseHandler logger = this.loggerProvider.get();
      runOnBackgroundExecutor worker = this.workerProvider.get();
      // The argument order must match getSubtitleLanguage's constructor.
      return new getSubtitleLanguage(config, bootstrapManager, eventRouter, logger, worker);
   }
}
