/*
 * Passes the repository's item lookup for the query straight to the emitter.
 */
package o

import com.bt.tve.otg.download.DownloadClientRepository

internal suspend fun emitCustomActionResult(emitter: Emitter<TrackerResult<DownloadAppItem>>, query: String) {
    emitter.deliver(DownloadClientRepository.fetchItem(query));
}
