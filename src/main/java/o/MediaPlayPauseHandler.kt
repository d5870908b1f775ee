/*
 * Gates a download request on a boolean check; on success the controller receives a task that
 * launches the request and a callback that reverts the status.
 */
package o

// Requests the download once the check passes, otherwise reports a failed result.
class MediaPlayPauseHandler(
    private val result: ResultHolder<LoadResult<Boolean>>,
    private val controller: DownloadController,
    private val download: DownloadItem
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (!it) {
            result.set(LoadResult(false, null, null))
        } else {
            // Status changes before startDownload is called, so the item is REQUESTING first.
            controller.updateStatus(download.id, TimerStatus.REQUESTING)
            controller.startDownload(
                PendingMediaActionTask(controller, result, download),
                PendingMediaActionCallback(controller, download),
                result
            )
        }
    }
}
