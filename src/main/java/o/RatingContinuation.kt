/*
 * Fetches a rating from the repository and reports its name with the payload, id and item; nothing
 * is stored or returned.
 */
package o

import com.bt.tve.otg.download.DownloadClientRepository
import kotlin.coroutines.Continuation

class RatingContinuation(
    private val payload: ConnectivityPayload,
    private val id: String,
    private val item: DownloadItem,
    private val completion: Continuation<Any?>?
) {
    suspend fun run() {
        val rating = DownloadClientRepository.fetchRating()
        ConnectivityRating.report(payload, id, item, rating.name)
    }
}
