/*
 * Reads the current download level from DownloadClientRepository and, when it is above MEDIUM,
 * writes MEDIUM back. Either call may suspend. Label 0 starts getLevel and label 1 resumes with
 * its result. Label 2 resumes after setLevel and finishes without looking at the level again.
 */
package app

import com.bt.tve.otg.download.DownloadClientRepository
import kotlin.coroutines.Continuation
import o.notifySessionSuspended
import o.onReceiveActionForward
import o.SuspendLambda

class CapLevelCoroutine(
    completion: Continuation<in CapLevelCoroutine>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Label 0 means no call is pending, 1 means getLevel is pending and 2 means setLevel is
     * pending.
     */
    private var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        when (label) {
            0 -> {
                if (value is notifySessionSuspended.read) {
                    throw value.IconCompatParcelizer
                }
                label = 1
                value = DownloadClientRepository.getLevel(this)
                if (value === onReceiveActionForward.COROUTINE_SUSPENDED) {
                    return value
                }
            }
            1 -> {
                if (value is notifySessionSuspended.read) {
                    throw value.IconCompatParcelizer
                }
            }
            2 -> {
                if (value is notifySessionSuspended.read) {
                    throw value.IconCompatParcelizer
                }
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Anything above MEDIUM is lowered to MEDIUM.
        if ((value as DownloadSettings.Level).ordinal > DownloadSettings.Level.MEDIUM.ordinal) {
            // Set before calling setLevel so that resumption lands in branch 2, which only
            // rethrows a failure and returns.
            label = 2
            if (DownloadClientRepository.setLevel(DownloadSettings.Level.MEDIUM, this) === onReceiveActionForward.COROUTINE_SUSPENDED) {
                return onReceiveActionForward.COROUTINE_SUSPENDED
            }
        }
        // Reached when the level was already MEDIUM or lower, or when setLevel completed without
        // suspending.
        return Unit
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as CapLevelCoroutine)
            .invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CapLevelCoroutine(completion as Continuation<Any?>) as Continuation<Unit>
    }
}
