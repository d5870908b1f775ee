/*
 * Deletes all downloads. When the repository counts any, DownloadDeletionRequest runs on the IO
 * dispatcher using the ids the view model has already loaded. Otherwise only the files left in
 * download storage are removed.
 */
package app

import com.bt.tve.otg.download.DownloadClientRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class DeleteAllDownloadsTask(private val viewModel: ManageSpaceViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val downloadScanResult = DownloadClientRepository.getDownloadsCount()
        if(downloadScanResult.total > 0) {
            withContext(Dispatchers.IO, DownloadDeletionRequest(viewModel, downloadScanResult))
        } else {
            // Nothing known to the repository; clear whatever is left in storage
            viewModel.deleteDownloadFiles()
        }

    }

}
