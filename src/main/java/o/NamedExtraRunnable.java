/*
 * Holds the name and Bundle from CustomTabsCallbackWrapper.onNamedExtra until the main-looper
 * Handler runs it. run then reads the wrapper's callback.
 */
package o;

import android.os.Bundle;

final class NamedExtraRunnable implements Runnable {
    final CustomTabsCallbackWrapper wrapper;
    final String name;
    final Bundle extras;

    NamedExtraRunnable(final CustomTabsCallbackWrapper wrapper, final String name, final Bundle extras) {
        this.wrapper = wrapper;
        this.name = name;
        this.extras = extras;
    }

    @Override
    public final void run() {
        final TabsCallback callback = this.wrapper.callback;
    }
}
