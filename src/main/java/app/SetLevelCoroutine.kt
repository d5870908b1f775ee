/*
 * Sets the download level in DownloadClientRepository to the given level and finishes with Unit,
 * whether setLevel completes at once or after a suspension. Unlike CapLevelCoroutine, it never
 * reads or compares the current level.
 */
package app

import com.bt.tve.otg.download.DownloadClientRepository
import kotlin.coroutines.Continuation
import o.notifySessionSuspended
import o.onReceiveActionForward
import o.SuspendLambda

class SetLevelCoroutine(
    private val level: DownloadSettings.Level,
    completion: Continuation<in SetLevelCoroutine>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Label 0 means setLevel has not run and 1 means it has been called; the value setLevel
     * returns is discarded.
     */
    private var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                if (result is notifySessionSuspended.read) {
                    throw result.IconCompatParcelizer
                }
                // Set before the call so that resumption enters branch 1, which only rethrows a
                // failure.
                label = 1
                if (DownloadClientRepository.setLevel(level, this) === onReceiveActionForward.COROUTINE_SUSPENDED) {
                    return onReceiveActionForward.COROUTINE_SUSPENDED
                }
            }
            1 -> {
                if (result is notifySessionSuspended.read) {
                    throw result.IconCompatParcelizer
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as SetLevelCoroutine)
            .invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // level is passed into the new instance, so each run sets the same value.
        return SetLevelCoroutine(level, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
