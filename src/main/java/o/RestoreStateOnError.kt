/*
 * Logs, then for every key in the saved map passes that entry's state to
 * DownloadViewModel.restoreItemState.
 */
package o

import com.bt.tv.common.reporting.Log

internal class RestoreStateOnError(
    private val previousStates: Map<String, DownloadViewModel.ItemState>,
    private val output: DownloadViewModel
) : (ConnectivityProvider) -> Unit {

    /**
     * The ConnectivityProvider argument is not used; only the saved map drives the restore.
     */
    override fun invoke(iter: ConnectivityProvider) {
        Log.d("DownloadViewModel", "Restoring previous state on error");
        for (next in previousStates.keys) {
            val previous = previousStates[next]!!
            DownloadViewModel.restoreItemState(output, next, previous.state);
        }
    }
}
