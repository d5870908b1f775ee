/*
 * A no-argument action that resumes the paused downloads and logs that it did.
 */
package o;

import com.bt.tve.otg.AppExtraDetector;
import com.bt.tv.common.reporting.Log;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/** The stalled downloads are queued again (a download button's resume). */
final class DownloadsViewModel$ResumeAction extends Lambda implements Function0 {
    /**
     * It holds no state, so one shared instance serves every caller.
     */
    public static final DownloadsViewModel$ResumeAction INSTANCE = new DownloadsViewModel$ResumeAction();

    DownloadsViewModel$ResumeAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        AppExtraDetector.resumeAll();
        Log.d("DownloadsViewModel", "Stalled downloads queued again");
        return Unit.INSTANCE;
    }
}
