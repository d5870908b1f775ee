/*
 * A failure handler that marks downloadId FAILED on coordinator. The ConnectivityProvider it is
 * given is not used.
 */
package app

import o.DownloadStatus

import kotlin.jvm.internal.Lambda

class MarkFailedAction(
    private val coordinator: DownloadCoordinator,
    private val downloadId: String
) : Lambda<Unit>(1), Function1<ConnectivityProvider, Unit> {
    override fun invoke(provider: ConnectivityProvider): Unit {
        DownloadCoordinator.updateStatus(coordinator, downloadId, DownloadStatus.FAILED)
        return Unit
    }
}
