/*
 * Suspends a caller until a lifecycle object reports a state at or above STARTED, using its own
 * continuation frame. The first pass checks the state and registers an observer whose
 * RemoteActionCompatParcelizer callback resumes the continuation, then returns the suspension
 * sentinel. On resumption, AwaitFrame.invokeSuspend re-enters awaitStarted with a null lifecycle,
 * and branch 1 uses the saved lifecycle instead. Once the wait ends, whether by resumption or by
 * failure, the observer is removed from the lifecycle.
 */
package app

import o.accessgetJSON_KEY_RAW_IDcp
import o.accessgetJSON_KEY_RESPONSEcp
import o.accessgetJSON_KEY_SIGNATUREcp
import o.accessgetJSON_KEY_TIMEOUTcp
import kotlin.coroutines.Continuation
import o.notifySessionSuspended
import o.onReceiveActionForward
import o.ContinuationImpl
import o.onStartTrackingTouch
import o.setNotificationActionsProvider
import o.togglePlayback

object StartedStateWaiter {
    /**
     * Suspends until [lifecycle] has reached STARTED and returns at once when it already has.
     * The observer added while waiting is removed again after resumption or failure.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun awaitStarted(
        lifecycle: accessgetJSON_KEY_RESPONSEcp?,
        completion: Continuation<in Unit>
    ): Any? {
        // Keeps the label, the lifecycle, the observer holder and the resumed result across the
        // suspension. invokeSuspend sets the sign bit of label to mark that this frame is being
        // resumed, then calls awaitStarted again with this frame.
        class AwaitFrame(completion: Continuation<*>) : ContinuationImpl(completion as Continuation<Any?>) {
            var label: Int = 0
            var savedLifecycle: Any? = null
            var savedObserverRef: Any? = null
            var result: Any? = null

            override fun invokeSuspend(result: Any?): Any? {
                this.result = result
                label = label or Int.MIN_VALUE
                return awaitStarted(null, this as Continuation<in Unit>)
            }
        }

        val frame: AwaitFrame
        // The sign bit separates a resume of this frame from a fresh call whose completion happens
        // to be an AwaitFrame. Adding Int.MIN_VALUE clears the bit again: for example, 1 or
        // Int.MIN_VALUE wraps back to 1.
        if (completion is AwaitFrame && (completion.label and Int.MIN_VALUE) != 0) {
            frame = completion
            frame.label += Int.MIN_VALUE
        } else {
            frame = AwaitFrame(completion)
        }
        // This is null on a fresh frame; on resumption it holds the value passed to invokeSuspend.
        val result = frame.result
        val observerRef: setNotificationActionsProvider.write<Any?>
        val target: accessgetJSON_KEY_RESPONSEcp
        when (frame.label) {
            0 -> {
                if (result is notifySessionSuspended.read) {
                    throw result.IconCompatParcelizer
                }
                // lifecycle must be non-null on the first pass. Any state at or past STARTED
                // returns at once without registering an observer.
                if (lifecycle!!.read() >= accessgetJSON_KEY_RESPONSEcp.read.STARTED) {
                    return Unit
                }
                // A mutable holder, so the catch block and branch 1 can reach the observer that is
                // assigned into it later.
                observerRef = setNotificationActionsProvider.write()
                val outcome = try {
                    // Saved before suspending because the resumed call passes null for lifecycle.
                    frame.savedLifecycle = lifecycle
                    frame.savedObserverRef = observerRef
                    frame.label = 1
                    val continuation = onStartTrackingTouch<Unit>(togglePlayback.AudioAttributesCompatParcelizer(frame), 1)
                    continuation.AudioAttributesImplBaseParcelizer()
                    // The observer is stored in the holder before it is added to lifecycle, so the
                    // catch block can still remove it if adding fails.
                    observerRef.AudioAttributesCompatParcelizer = object : accessgetJSON_KEY_RAW_IDcp {
                        // The only event that resumes the waiting coroutine.
                        override fun RemoteActionCompatParcelizer(owner: accessgetJSON_KEY_SIGNATUREcp) {
                            continuation.resumeWith(notifySessionSuspended.read(Unit))
                        }

                        override fun write(owner: accessgetJSON_KEY_SIGNATUREcp) {
                        }

                        override fun AudioAttributesCompatParcelizer(owner: accessgetJSON_KEY_SIGNATUREcp) {
                        }

                        override fun IconCompatParcelizer(owner: accessgetJSON_KEY_SIGNATUREcp) {
                        }

                        override fun read(owner: accessgetJSON_KEY_SIGNATUREcp) {
                        }

                        override fun MediaBrowserCompatItemReceiver(owner: accessgetJSON_KEY_SIGNATUREcp) {
                        }
                    }
                    lifecycle.AudioAttributesCompatParcelizer(observerRef.AudioAttributesCompatParcelizer as accessgetJSON_KEY_TIMEOUTcp)
                    continuation.AudioAttributesImplApi26Parcelizer()
                } catch (e: Throwable) {
                    val observer = observerRef.AudioAttributesCompatParcelizer as accessgetJSON_KEY_TIMEOUTcp?
                    if (observer != null) {
                        lifecycle.RemoteActionCompatParcelizer(observer)
                    }
                    throw e
                }
                // Returning the sentinel leaves the observer registered; it is removed only when
                // the frame is resumed.
                if (outcome === onReceiveActionForward.COROUTINE_SUSPENDED) {
                    return outcome
                }
                // The wait finished without suspending, so cleanup runs right away below.
                target = lifecycle
            }
            1 -> {
                observerRef = frame.savedObserverRef as setNotificationActionsProvider.write<Any?>
                target = frame.savedLifecycle as accessgetJSON_KEY_RESPONSEcp
                // A failed resumption still removes the observer before the failure is rethrown.
                if (result is notifySessionSuspended.read) {
                    val observer = observerRef.AudioAttributesCompatParcelizer as accessgetJSON_KEY_TIMEOUTcp?
                    if (observer != null) {
                        target.RemoteActionCompatParcelizer(observer)
                    }
                    throw result.IconCompatParcelizer
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // This is the common exit after a successful wait, where the observer is taken off the
        // saved lifecycle so that it stays registered no longer than the call.
        val observer = observerRef.AudioAttributesCompatParcelizer as accessgetJSON_KEY_TIMEOUTcp?
        if (observer != null) {
            target.RemoteActionCompatParcelizer(observer)
        }
        return Unit
    }
}
