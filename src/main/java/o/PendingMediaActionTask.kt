/*
 * Runs the download request in a coroutine on the controller's viewModelScope, so invoking the
 * task returns at once and the work is cancelled with the view model.
 */
package o

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PendingMediaActionTask(
    private val controller: DownloadController,
    private val result: ResultHolder<LoadResult<Boolean>>,
    private val download: DownloadItem
) : () -> Unit {
    override fun invoke() {
        controller.viewModelScope.launch {
            PendingMediaActionContinuation(
                result,
                download,
                controller,
                null
            ).run()
        }
    }
}
