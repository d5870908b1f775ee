package o;

import android.content.Context;

/** The context that the app's download client works in. */
final class DownloadController$ContextClientSource {
    private final Context context;

    DownloadController$ContextClientSource(Context context) {
        this.context = context;
    }
}
