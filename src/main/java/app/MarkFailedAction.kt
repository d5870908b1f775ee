package app

import o.DownloadStatus

import o.getCount
import o.getStopLiveStreamDrawableResId
import o.startSession

/**
 * Marks downloadId FAILED for any provider, because the provider argument is never inspected.
 */
class MarkFailedAction(
    private val coordinator: DownloadCoordinator,
    private val downloadId: String
) : getStopLiveStreamDrawableResId(1), getCount<ConnectivityProvider, startSession> {
    override fun invoke(provider: ConnectivityProvider): startSession {
        DownloadCoordinator.updateStatus(coordinator, downloadId, DownloadStatus.FAILED)
        return startSession.IconCompatParcelizer
    }
}
