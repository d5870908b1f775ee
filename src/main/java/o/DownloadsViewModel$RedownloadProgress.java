/*
 * The failure handler of a redownload request. Given the states saved before the request, it posts
 * each one back to the LiveData that the view model still tracks under the same id.
 */
package o;

import androidx.lifecycle.MutableLiveData;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/** The downloads could not be queued again: each state goes back to what it was before. */
final class DownloadsViewModel$RedownloadProgress extends Lambda implements Function1 {
    private final Map<String, DownloadsViewModel.DownloadInfo> savedStates;
    private final DownloadsViewModel viewModel;

    DownloadsViewModel$RedownloadProgress(Map savedStates, DownloadsViewModel viewModel) {
        super(1);
        this.savedStates = savedStates;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object error) {
        for (Map.Entry<String, DownloadsViewModel.DownloadInfo> saved : savedStates.entrySet()) {
            // An id whose state has left downloadStates is skipped, not recreated, so no new state
            // gets tracked here; the error argument is not read.
            MutableLiveData<DownloadsViewModel.DownloadInfo> state = viewModel.downloadStates.get(saved.getKey());
            if (state != null) {
                state.postValue(saved.getValue());
            }
        }
        return Unit.INSTANCE;
    }
}
