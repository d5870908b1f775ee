/*
 * Creates a getConvivaDataBaseHandler from nine injected OptionsProvider sources. The constructor
 * only stores the providers and resolves nothing. Each get() call asks every provider for its
 * value at that moment and passes the results to a newly constructed handler, so every call yields
 * a new handler instance.
 */
package o;

public final class ConvivaDataBaseHandlerProvider implements PlayerStateManager10<o.getConvivaDataBaseHandler> {
  private final OptionsProvider<android.content.Context> contextProvider;

  private final OptionsProvider<sendLogMessage> loggerProvider;

  private final OptionsProvider<ConvivaOfflineManager2> moduleProvider;

  private final OptionsProvider<sendOfflineHBInternal> sigletonInstanceProvider;

  private final OptionsProvider<java.util.concurrent.Executor> executorProvider;

  private final OptionsProvider<setDefaultBitrateAndResource> dbHelperProvider;

  private final OptionsProvider<updateHeartbeat> dbHelperProvider2;

  private final OptionsProvider<enqueueEvent> dbHelperProvider3;

  private final OptionsProvider<updateHeartbeat> dbHelperProvider4;

  /**
   * The last two parameters arrive as dbHelperProvider4 then dbHelperProvider3, and get() passes
   * their values in that same order. dbHelperProvider2 and dbHelperProvider4 share the type
   * updateHeartbeat, so the compiler cannot catch a swap between them.
   */
  public ConvivaDataBaseHandlerProvider(
      OptionsProvider<android.content.Context> contextProvider,
      OptionsProvider<sendLogMessage> loggerProvider,
      OptionsProvider<ConvivaOfflineManager2> moduleProvider,
      OptionsProvider<sendOfflineHBInternal> sigletonInstanceProvider,
      OptionsProvider<java.util.concurrent.Executor> executorProvider,
      OptionsProvider<setDefaultBitrateAndResource> dbHelperProvider,
      OptionsProvider<updateHeartbeat> dbHelperProvider2,
      OptionsProvider<updateHeartbeat> dbHelperProvider4,
      OptionsProvider<enqueueEvent> dbHelperProvider3) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.moduleProvider = moduleProvider;
    this.sigletonInstanceProvider = sigletonInstanceProvider;
    this.executorProvider = executorProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.dbHelperProvider2 = dbHelperProvider2;
    this.dbHelperProvider4 = dbHelperProvider4;
    this.dbHelperProvider3 = dbHelperProvider3;
  }

  @Override
  public o.getConvivaDataBaseHandler get() {
    // Arguments are positional and must match the handler constructor's parameter order exactly;
    // each provider's get() runs once per call, left to right.
    return new o.getConvivaDataBaseHandler(
        contextProvider.get(),
        loggerProvider.get(),
        moduleProvider.get(),
        sigletonInstanceProvider.get(),
        executorProvider.get(),
        dbHelperProvider.get(),
        dbHelperProvider2.get(),
        dbHelperProvider4.get(),
        dbHelperProvider3.get());
  }
}
