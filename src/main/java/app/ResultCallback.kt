package app

import o.convert
import o.getCount
import o.getItem
import o.startSession

/**
 * deferred is optional. onError completes it with success false and the provider, then calls
 * onFailure. onSuccess leaves it untouched.
 */
class ResultCallback internal constructor(
    private val onComplete: getItem<startSession>,
    private val deferred: convert<RequestResult<Boolean>>?,
    private val onFailure: getCount<in ConnectivityProvider, startSession>
) : DownloadRequest.Callback() {
    override fun onSuccess() {
        onComplete.invoke()
    }

    override fun onError(provider: ConnectivityProvider) {
        deferred?.read(RequestResult(false, null, provider))
        onFailure.invoke(provider)
    }

    /**
     * Always true.
     */
    override fun isActive(): Boolean {
        return true
    }
}
