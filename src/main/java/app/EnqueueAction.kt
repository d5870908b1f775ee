/*
 * A zero-argument action that, when invoked, launches an EnqueueCoroutine for downloadId. The
 * launch goes through onStopTrackingTouch.RemoteActionCompatParcelizer with a value built from
 * coordinator.
 */
package app

import o.convert
import o.getJSON_KEY_CLIENT_EXTENSION_RESULTScredentials_play_services_auth_release
import o.getJSON_KEY_DISPLAY_NAMEcredentials_play_services_auth_release
import kotlin.jvm.internal.Lambda
import o.onStopTrackingTouch

class EnqueueAction(
    private val coordinator: DownloadCoordinator,
    private val deferred: convert<RequestResult<Boolean>>,
    private val downloadId: String
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        // The coroutine carries deferred, so the enqueue result is reported there and not returned
        // from invoke.
        onStopTrackingTouch.RemoteActionCompatParcelizer(
            getJSON_KEY_CLIENT_EXTENSION_RESULTScredentials_play_services_auth_release.write(
                coordinator as getJSON_KEY_DISPLAY_NAMEcredentials_play_services_auth_release
            ),
            null,
            null,
            EnqueueCoroutine(deferred, downloadId, coordinator, null),
            3
        )
        return Unit
    }
}
