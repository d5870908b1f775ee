/*
 * Packages the five ints and Bundle from CustomTabsCallbackWrapper.onInts for posting to the
 * main-looper Handler. first through fifth hold the call's arguments n through n5 in order. When
 * executed, run reads the wrapper's callback.
 */
package o;

import android.os.Bundle;

final class IntsBundleRunnable implements Runnable {
    final CustomTabsCallbackWrapper wrapper;
    final int first;
    final int second;
    final int third;
    final int fourth;
    final int fifth;
    final Bundle extras;

    IntsBundleRunnable(final CustomTabsCallbackWrapper wrapper, final int first, final int second, final int third, final int fourth, final int fifth, final Bundle extras) {
        this.wrapper = wrapper;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.extras = extras;
    }

    @Override
    public final void run() {
        final TabsCallback callback = this.wrapper.callback;
    }
}
