/*
 * Packages the code, Uri, flag and Bundle from CustomTabsCallbackWrapper.onUriResult for posting
 * to the main-looper Handler. When the Handler executes it, run reads the wrapper's callback.
 */
package o;

import android.net.Uri;
import android.os.Bundle;

final class UriRunnable implements Runnable {
    final CustomTabsCallbackWrapper wrapper;
    final int code;
    final Uri uri;
    final boolean flag;
    final Bundle extras;

    UriRunnable(final CustomTabsCallbackWrapper wrapper, final int code, final Uri uri, final boolean flag, final Bundle extras) {
        this.wrapper = wrapper;
        this.code = code;
        this.uri = uri;
        this.flag = flag;
        this.extras = extras;
    }

    @Override
    public final void run() {
        final TabsCallback callback = this.wrapper.callback;
    }
}
