/*
 * Wraps a deferred call to SubscriptionHelper.sendSession with the stored providers and false as
 * the third argument, so it can be handed to anything that runs a Runnable.
 */
package app;

public final class SendSessionRunnable implements Runnable {
    private AppInfoProvider provider;
    private LaunchProvider launchProvider;

    @Override
    public final void run() {
        SubscriptionHelper.sendSession(this.provider, this.launchProvider, false);
    }

    public SendSessionRunnable(AppInfoProvider appInfoProvider, LaunchProvider launchProvider) {
        this.provider = appInfoProvider;
        this.launchProvider = launchProvider;
    }
}
