/*
 * Fetches the full download item list and delivers it unchanged.
 */
package o

import com.bt.tve.otg.download.DownloadClientRepository

internal suspend fun emitItemResult(emitter: Emitter<TrackerResult<List<DownloadAppItem>>>) {
    emitter.deliver(DownloadClientRepository.fetchItems());
}
