/*
 * Sends the download request through the repository and stores the result in the shared holder; a
 * missing or unsuccessful result puts the item back to DOWNLOAD, while success leaves the status
 * unchanged.
 */
package o

import com.bt.tve.otg.download.DownloadClientRepository
import kotlin.coroutines.Continuation

class PendingMediaActionContinuation(
    private val result: ResultHolder<LoadResult<Boolean>>,
    private val download: DownloadItem,
    private val controller: DownloadController,
    private val completion: Continuation<Any?>?
) {
    suspend fun run() {
        var mark = DownloadClientRepository.requestDownload(download)
        this.result.set(mark)
        val current = result.get()
        if (current == null || !current.success) {
            controller.updateStatus(download.id, TimerStatus.DOWNLOAD)
        }
    }
}
