/*
 * Asks DownloadClientRepository to enqueue downloadId and passes the result to deferred through
 * AudioAttributesCompatParcelizer. It then reads deferred back with write and marks the download
 * QUEUED on coordinator when the outcome succeeded, or FAILED otherwise. The repository call may
 * suspend. Label 0 starts it and label 1 handles the resumed result.
 */
package app

import o.DownloadStatus

import com.bt.tve.otg.download.DownloadClientRepository
import o.convert
import kotlin.coroutines.Continuation
import o.notifySessionSuspended
import o.onReceiveActionForward
import o.SuspendLambda

internal class EnqueueCoroutine(
    private val deferred: convert<RequestResult<Boolean>>,
    private val downloadId: String,
    private val coordinator: DownloadCoordinator,
    completion: Continuation<in EnqueueCoroutine>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Label 0 means enqueue has not started and 1 means it is pending.
     */
    private var label: Int = 0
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
                // Set before the call so that a later resumption takes branch 1.
                label = 1
                value = DownloadClientRepository.enqueue(downloadId, this)
                if (value === onReceiveActionForward.COROUTINE_SUSPENDED) {
                    return value
                }
            }
            1 -> {
                // Resumed once the repository call has finished.
                target = pendingTarget as convert<Any?>
                if (value is notifySessionSuspended.read) {
                    throw value.IconCompatParcelizer
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Delivery must come first because the status check below reads its outcome back from
        // deferred rather than from value.
        target.AudioAttributesCompatParcelizer(value)
        val outcome = deferred.write()
        // If write yields null, or a result whose success is false, the download is marked FAILED.
        if (outcome != null && outcome.success) {
            DownloadCoordinator.updateStatus(coordinator, downloadId, DownloadStatus.QUEUED)
        } else {
            DownloadCoordinator.updateStatus(coordinator, downloadId, DownloadStatus.FAILED)
        }
        return Unit
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as EnqueueCoroutine)
            .invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // All three fields are carried into the new instance, while label and pendingTarget start
        // fresh.
        return EnqueueCoroutine(
            deferred,
            downloadId,
            coordinator,
            completion as Continuation<Any?>
        ) as Continuation<Unit>
    }
}
