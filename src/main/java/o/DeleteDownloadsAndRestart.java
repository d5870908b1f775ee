package o;

import com.bt.tve.otg.TVEApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DeleteDownloadsAndRestart extends Lambda implements Function1 {
    public static final DeleteDownloadsAndRestart INSTANCE = new DeleteDownloadsAndRestart();

    DeleteDownloadsAndRestart() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be the download counts, or the cast throws.
        DownloadCountViewModel.Counts result = (DownloadCountViewModel.Counts) value;
        int total = result.total;
        // Only a positive total deletes the downloads. Zero or a negative total goes straight to
        // the restart request.
        if (total > 0) {
            DownloadCountViewModel.deleteAll();
        }
        TVEApplication.getInstance().restartApp(TVEApplication.RestartReason.RESTART_DEBUGONLY);
        return Unit.INSTANCE;
    }
}
