/*
 * Collects the download id of each item in every bundle the repository lists for one item's asset
 * guid. The ids are appended to the caller's list, and a null result leaves that list unchanged.
 */
package app

import com.bt.tve.otg.download.DownloadClientRepository
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

class AssetDownloadIdsLoader(private val item: DownloadItem, private val list: ArrayList<String>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = DownloadClientRepository.getDownloadsListByAsset(item.assetGuid)

        val items = result.value?.flatMap { bundle -> bundle.mDownloadItems }
        if(items != null) {
            items.forEach {
                list.add(it.downloadId)
            }
        }
    }

}
