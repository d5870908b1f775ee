package app

import com.bt.tve.otg.download.DownloadClientRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import o.zzaw
import java.util.ArrayList

class DownloadIdsLoader(private val principal: ManageSpaceViewModel, private val list: ArrayList<String>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        val result = DownloadClientRepository.getDownloads()

        // A null result still publishes the empty list so observers get a value.
        if(result.data == null) {
            principal.downloadIds.value = list
        } else {
            if(result.data?.isNotEmpty() == true) {
                for(item in result.data!!) {
                    if(item.downloadId.isNullOrEmpty()) {
                        // Items without a download id are resolved through their asset
                        withContext(zzaw.AudioAttributesCompatParcelizer(), AssetDownloadIdsLoader(item, list))
                    } else {
                        list.add(item.downloadId)
                    }
                }
            }
            // Published only after every asset lookup has returned, since withContext waits for
            // each in turn.
            principal.downloadIds.value = list
        }
    }

}
