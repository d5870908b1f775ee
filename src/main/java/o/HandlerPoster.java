package o;

import android.os.Handler;

/** Posts a runnable to a handler. */
public final class HandlerPoster {
    private HandlerPoster() {
    }

    public static void post(Handler handler, Runnable runnable) {
        handler.post(runnable);
    }
}
