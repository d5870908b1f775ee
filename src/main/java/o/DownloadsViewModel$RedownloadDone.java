/*
 * Runs after the migrated downloads are queued again. It posts QUEUED to every download state the
 * view model tracks, then posts a success result.
 */
package o;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/** The downloads are queued again: the states marked as requesting go back to queued. */
final class DownloadsViewModel$RedownloadDone extends Lambda implements Function0 {
    private final DownloadsViewModel viewModel;
    private final MutableLiveData result;

    DownloadsViewModel$RedownloadDone(DownloadsViewModel viewModel, MutableLiveData result) {
        super(0);
        this.viewModel = viewModel;
        this.result = result;
    }

    @Override
    public Object invoke() {
        // Copying the values takes one locked snapshot of the synchronized map, so it can be
        // walked while other threads add states.
        for (MutableLiveData<DownloadsViewModel.DownloadInfo> state : new ArrayList<>(viewModel.downloadStates.values())) {
            state.postValue(new DownloadsViewModel.DownloadInfo(DownloadStatus.QUEUED));
        }
        result.postValue(new DownloadResult<>(true, null, null));
        return Unit.INSTANCE;
    }
}
