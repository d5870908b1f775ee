/*
 * Fetches metadata for the item, stores the result in the shared holder, and marks the item
 * EXPIRED when that result is missing or unsuccessful; success leaves its status as it was.
 */
package o

import com.bt.tve.otg.download.DownloadClientRepository
import kotlin.coroutines.Continuation

class MediaMetadataContinuation(
    private val result: ResultHolder<LoadResult<Boolean>>,
    private val id: String,
    private val controller: DownloadController,
    private val completion: Continuation<Any?>?
) {
    suspend fun run() {
        var metadata = DownloadClientRepository.fetchMetadata(id)
        this.result.set(metadata)
        val current = result.get()
        if (current == null || !current.success) {
            controller.updateStatus(id, TimerStatus.EXPIRED)
        }
    }
}
