package o

// Puts the item back to the DOWNLOAD status when the request fails.
class PendingMediaActionCallback(
    private val controller: DownloadController,
    private val item: DownloadItem
) : (ConnectivityProvider) -> Unit {
    override fun invoke(error: ConnectivityProvider) {
        // Same rollback as a failed result in PendingMediaActionContinuation.
        controller.updateStatus(item.id, TimerStatus.DOWNLOAD)
    }
}
