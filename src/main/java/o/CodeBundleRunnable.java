/*
 * Captures the int code and Bundle that CustomTabsCallbackWrapper.onCodeEvent receives, so they
 * can be posted to the main-looper Handler. There, run reads the wrapper's callback.
 */
package o;

import android.os.Bundle;

final class CodeBundleRunnable implements Runnable {
    final CustomTabsCallbackWrapper wrapper;
    final int code;
    final Bundle extras;

    CodeBundleRunnable(final CustomTabsCallbackWrapper wrapper, final int code, final Bundle extras) {
        this.wrapper = wrapper;
        this.code = code;
        this.extras = extras;
    }

    @Override
    public final void run() {
        final TabsCallback callback = this.wrapper.callback;
    }
}
