/*
 * Carries the Bundle from CustomTabsCallbackWrapper.onBundleEvent to the main-looper Handler. When
 * the Handler executes it, run reads the wrapper's callback.
 */
package o;

import android.os.Bundle;

final class BundleRunnable implements Runnable {
    final CustomTabsCallbackWrapper wrapper;
    final Bundle extras;

    BundleRunnable(final CustomTabsCallbackWrapper wrapper, final Bundle extras) {
        this.wrapper = wrapper;
        this.extras = extras;
    }

    @Override
    public final void run() {
        final TabsCallback callback = this.wrapper.callback;
    }
}
