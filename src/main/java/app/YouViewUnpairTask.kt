package app

import kotlinx.coroutines.CoroutineScope
import o.CloudUnpair

class YouViewUnpairTask(private val principal: ManageSpaceViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = CloudUnpair().unpair(true)
        // Posted even when the request fails; the error is shown afterwards.
        principal.uiEvent.postValue(ManageSpaceEvent.YOUVIEW_UNPAIR)
        if(result.error != null) {
            MessageDisplay.showError(result.error, ErrorHandlerEvent(), false)
        }
    }

}
