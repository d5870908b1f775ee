/*
 * Holds the Bundle from CustomTabsCallbackWrapper.onReadyExtras until the main-looper Handler runs
 * it. run then reads the wrapper's callback.
 */
package o;

import android.os.Bundle;

final class ReadyExtrasRunnable implements Runnable {
    final CustomTabsCallbackWrapper wrapper;
    final Bundle extras;

    ReadyExtrasRunnable(final CustomTabsCallbackWrapper wrapper, final Bundle extras) {
        this.wrapper = wrapper;
        this.extras = extras;
    }

    @Override
    public final void run() {
        final TabsCallback callback = this.wrapper.callback;
    }
}
