/*
 * Each run asks SubscriptionHelper.scheduleSession to schedule the session again with the stored
 * providers and a retry count one higher than the stored one, so a runnable built with count 2
 * passes 3.
 */
package app;

public final class SessionRetryRunnable implements Runnable {
    private AppInfoProvider provider;
    private LaunchProvider launchProvider;
    private int retryCount;

    @Override
    public final void run() {
        SubscriptionHelper.scheduleSession(this.provider, this.launchProvider, this.retryCount + 1);
    }

    public SessionRetryRunnable(AppInfoProvider appInfoProvider, LaunchProvider launchProvider, int retryCount) {
        this.provider = appInfoProvider;
        this.launchProvider = launchProvider;
        this.retryCount = retryCount;
    }
}
