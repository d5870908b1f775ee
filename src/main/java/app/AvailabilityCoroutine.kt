/*
 * Runs DownloadClientRepository.isAvailable as a resumable two-state machine and hands the answer
 * to deferred through its read method. The first pass starts the call. If the call suspends,
 * invokeSuspend is later re-entered with label 1 and the result, which is then delivered. A
 * failure result is thrown instead of delivered.
 */
package app

import com.bt.tve.otg.download.DownloadClientRepository
import o.convert
import kotlin.coroutines.Continuation
import o.notifySessionSuspended
import o.onReceiveActionForward
import o.SuspendLambda

internal class AvailabilityCoroutine(
    private val deferred: convert<Boolean>,
    completion: Continuation<in AvailabilityCoroutine>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Label 0 means the repository call has not started and 1 means it is pending; any other value
     * is rejected.
     */
    private var label: Int = 0
    /**
     * Keeps deferred across the suspension so branch 1 can deliver to it.
     */
    private var pendingTarget: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val target: convert<Any?>
        when (label) {
            0 -> {
                if (value is notifySessionSuspended.read) {
                    throw value.IconCompatParcelizer
                }
                target = deferred as convert<Any?>
                pendingTarget = target
                // Set before the call so that a later resumption of this object takes branch 1.
                label = 1
                value = DownloadClientRepository.isAvailable(this)
                if (value === onReceiveActionForward.COROUTINE_SUSPENDED) {
                    return value
                }
            }
            1 -> {
                target = pendingTarget as convert<Any?>
                if (value is notifySessionSuspended.read) {
                    throw value.IconCompatParcelizer
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached either when isAvailable returned without suspending or after resumption;
        // failures never get here because they are thrown above.
        target.read(value)
        return Unit
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Each invocation builds a fresh instance, so every run starts at label 0.
        return (create(scope, completion as Continuation<*>) as AvailabilityCoroutine)
            .invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AvailabilityCoroutine(deferred, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
