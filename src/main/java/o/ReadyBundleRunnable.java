/*
 * Holds the Bundle from CustomTabsCallbackWrapper.onReadyBundle until the main-looper Handler runs
 * it. run then reads the wrapper's callback.
 */
package o;

import android.os.Bundle;

final class ReadyBundleRunnable implements Runnable {
    final CustomTabsCallbackWrapper wrapper;
    final Bundle extras;

    ReadyBundleRunnable(final CustomTabsCallbackWrapper wrapper, final Bundle extras) {
        this.wrapper = wrapper;
        this.extras = extras;
    }

    @Override
    public final void run() {
        final TabsCallback callback = this.wrapper.callback;
    }
}
