/*
 * Clears all downloads and then emits TrackerResult(true, true, null); MediaItemAction starts this
 * from its no-argument invoke.
 */
package o

import androidx.lifecycle.viewModelScope
import com.bt.tve.otg.download.DownloadClientRepository
import kotlinx.coroutines.launch

internal class MediaItemAction(
    private val output: DownloadViewModel,
    private val emitter: Emitter<TrackerResult<Boolean>>
) : () -> Unit {

    override fun invoke() {
        // Launched in viewModelScope, so the coroutine is cancelled when the view model is
        // cleared.
        output.viewModelScope.launch { clearAllDownloads(emitter) }
    }
}

internal suspend fun clearAllDownloads(emitter: Emitter<TrackerResult<Boolean>>) {
    DownloadClientRepository.deleteAll();
    emitter.emit(TrackerResult(true, true, null));
}
