/*
 * Runnable that, when run, asks the controller whether it has listeners and, if it has none,
 * updates the connectivity provider and then starts a request for it; otherwise it does nothing.
 */
package app;

public final class ProviderRefreshTask implements Runnable {
  private ProviderController controller;
  private ConnectivityProvider provider;

  public ProviderRefreshTask(ProviderController providerController, ConnectivityProvider connectivityProvider) {
    controller = providerController;
    provider = connectivityProvider;
  }

  @Override
  public void run() {
    ProviderController providerController = controller;
    ConnectivityProvider connectivityProvider = provider;
    // Only refreshes the provider while nothing is listening.
    if (!providerController.hasListeners()) {
      ProviderUpdater.update(connectivityProvider);
      Request.start(connectivityProvider);
    }
  }
}
