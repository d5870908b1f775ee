package app

import kotlinx.coroutines.CoroutineScope

class YouViewUnpairTask(private val principal: ManageSpaceViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = UnpairRequest().send(true)
        // Posted even when the request fails; the error is shown afterwards.
        principal.uiEvent.postValue(ManageSpaceEvent.YOUVIEW_UNPAIR)
        if(result.error != null) {
            MessageDisplay.showError(result.error, ErrorHandlerEvent(), false)
        }
    }

}
