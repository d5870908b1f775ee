/*
 * Emits the repository's current status to the emitter, unchanged.
 */
package o

import com.bt.tve.otg.download.DownloadClientRepository

internal suspend fun forwardRepositoryResult(emitter: Emitter<LoadingContext.State>) {
    emitter.emit(DownloadClientRepository.fetchStatus());
}
