/*
 * Packages the two ints and Bundle from CustomTabsCallbackWrapper.onIntPair for posting to the
 * main-looper Handler. first and second keep the call's argument order, and run reads the
 * wrapper's callback.
 */
package o;

import android.os.Bundle;

final class IntPairBundleRunnable implements Runnable {
    final CustomTabsCallbackWrapper wrapper;
    final int first;
    final int second;
    final Bundle extras;

    IntPairBundleRunnable(final CustomTabsCallbackWrapper wrapper, final int first, final int second, final Bundle extras) {
        this.wrapper = wrapper;
        this.first = first;
        this.second = second;
        this.extras = extras;
    }

    @Override
    public final void run() {
        final TabsCallback callback = this.wrapper.callback;
    }
}
