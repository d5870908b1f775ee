/*
 * Adapts DownloadRequest.Callback to supplied functions. On success it runs onComplete. On error
 * it first stores a failed RequestResult in deferred when one is present, then runs onFailure.
 */
package app

import o.convert

class ResultCallback internal constructor(
    private val onComplete: Function0<Unit>,
    private val deferred: convert<RequestResult<Boolean>>?,
    private val onFailure: Function1<in ConnectivityProvider, Unit>
) : DownloadRequest.Callback() {
    override fun onSuccess() {
        onComplete.invoke()
    }

    override fun onError(provider: ConnectivityProvider) {
        deferred?.read(RequestResult(false, null, provider))
        onFailure.invoke(provider)
    }

    override fun isActive(): Boolean {
        return true
    }
}
