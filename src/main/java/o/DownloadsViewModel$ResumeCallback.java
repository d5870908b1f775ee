/*
 * An error handler for resuming downloads that only logs the error; it changes no state and posts
 * no result.
 */
package o;

import com.bt.tv.common.reporting.Log;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/** The stalled downloads could not be queued again (a download button's resume). */
final class DownloadsViewModel$ResumeCallback extends Lambda implements Function1 {
    public static final DownloadsViewModel$ResumeCallback INSTANCE = new DownloadsViewModel$ResumeCallback();

    DownloadsViewModel$ResumeCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object error) {
        // The argument is cast to Throwable, so any other type passed in throws
        // ClassCastException.
        Log.e("DownloadsViewModel", "Failed to queue the stalled downloads again", (Throwable) error);
        return Unit.INSTANCE;
    }
}
