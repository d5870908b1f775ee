/*
 * Asks the repository to delete every download id the view model has loaded, then logs the scan's
 * total with the formatted download usage. When no ids are loaded, it only logs.
 */
package app

import com.bt.tv.common.reporting.Log
import com.bt.tve.otg.download.DownloadClientRepository
import com.bt.tve.otg.download.DownloadsJSONParser
import kotlinx.coroutines.CoroutineScope

class DownloadDeletionRequest(private val principal: ManageSpaceViewModel, private val scanResult: DownloadsJSONParser.DownloadCounts) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Ids come from DownloadIdsLoader's earlier write to downloadIds. If that load has not
        // finished yet, the value is null and nothing is deleted.
        val ids = principal.downloadIds.value
        if(ids != null) {
            Log.d(ManageSpaceLog.TAG, "Found ${ids.size} downloads - requesting deletion")
            DownloadClientRepository.deleteDownloadsOfAssets(ids)
            Log.d(ManageSpaceLog.TAG, "Deletion request complete")

            val freedSpace = StorageUsage.formatSize(StorageUsage.getUsage(StorageUsage.Category.DOWNLOADS))
            ManageSpaceViewModel.logDownloadsDeleted(scanResult.total, freedSpace)
        } else {
            Log.d(ManageSpaceLog.TAG, "Found 0 downloads - nothing to delete")
        }

    }

}
