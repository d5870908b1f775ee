/*
 * Builds the view model's download id list. Each listed download adds its own id, or, when that id
 * is null or empty, the ids found through its asset on the IO dispatcher. The filled list is then
 * published as downloadIds, and a null repository result publishes the list unchanged.
 */
package app

import com.bt.tve.otg.download.DownloadClientRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import java.util.ArrayList

class DownloadIdsLoader(private val principal: ManageSpaceViewModel, private val list: ArrayList<String>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        val result = DownloadClientRepository.getDownloadList()

        if(result.value == null) {
            principal.downloadIds.value = list
        } else {
            if(result.value?.isNotEmpty() == true) {
                for(item in result.value!!) {
                    if(item.downloadId.isNullOrEmpty()) {
                        // Items without a download id are resolved through their asset
                        withContext(Dispatchers.IO, AssetDownloadIdsLoader(item, list))
                    } else {
                        list.add(item.downloadId)
                    }
                }
            }
            principal.downloadIds.value = list
        }
    }

}
