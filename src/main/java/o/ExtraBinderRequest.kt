/*
 * Deletes the placement's download, then delivers TrackerResult(true, true, null) to the emitter.
 */
package o

import com.bt.tve.otg.download.DownloadClientRepository

suspend fun requestExtraBinder(placementId: String, emitter: Emitter<TrackerResult<Boolean>>) {
    DownloadClientRepository.delete(placementId);
    emitter.deliver(TrackerResult(true, true, null));
}
