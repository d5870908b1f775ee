/*
 * Adds the item to the download queue through the repository, records the outcome in the shared
 * holder, then updates the controller's status from it.
 */
package o

import com.bt.tve.otg.download.DownloadClientRepository
import kotlin.coroutines.Continuation

class AddQueueItemContinuation(
    private val result: ResultHolder<LoadResult<Boolean>>,
    private val id: String,
    private val controller: DownloadController,
    private val completion: Continuation<Any?>?
) {
    suspend fun run() {
        val queue = DownloadClientRepository.addQueueItem(id)
        this.result.set(queue)
        val current = result.get()
        // Null or unsuccessful results both mark the item FAILED.
        if (current != null && current.success) {
            controller.updateStatus(id, TimerStatus.QUEUED)
        } else {
            controller.updateStatus(id, TimerStatus.FAILED)
        }
    }
}
