/*
 * Hands the records to the repository for processing and, once that returns, stores a fixed
 * successful result in the shared holder.
 */
package o

import com.bt.tve.otg.download.DownloadClientRepository
import kotlin.coroutines.Continuation

class CustomActionContinuation(
    private val records: List<DownloadRecord>,
    private val result: ResultHolder<LoadResult<Boolean>>,
    private val completion: Continuation<Any?>?
) {
    suspend fun run() {
        DownloadClientRepository.process(records)
        this.result.set(LoadResult(true, true, null))
    }
}
