/*
 * Unpairs through CloudUnpair and posts YOUVIEW_UNPAIR to the view model whether or not the result
 * carries an error, then shows any such error.
 */
package app

import kotlinx.coroutines.CoroutineScope
import o.CloudUnpair
import o.ErrorHandler
import o.ErrorHandlerEvent

class YouViewUnpairTask(private val principal: ManageSpaceViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = CloudUnpair().unpair(true)
        principal.uiEvent.postValue(ManageSpaceEvent.YOUVIEW_UNPAIR)
        if(result.error != null) {
            ErrorHandler.showError(result.error, ErrorHandlerEvent(), false)
        }
    }

}
