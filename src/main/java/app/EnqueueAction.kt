package app

import o.convert
import o.getItem
import o.getJSON_KEY_CLIENT_EXTENSION_RESULTScredentials_play_services_auth_release
import o.getJSON_KEY_DISPLAY_NAMEcredentials_play_services_auth_release
import o.getStopLiveStreamDrawableResId
import o.onStopTrackingTouch
import o.startSession

/**
 * Starts an EnqueueCoroutine with no parent completion. The coordinator must also be a
 * getJSON_KEY_DISPLAY_NAMEcredentials_play_services_auth_release, or invoke throws
 * ClassCastException.
 */
class EnqueueAction(
    private val coordinator: DownloadCoordinator,
    private val deferred: convert<RequestResult<Boolean>>,
    private val downloadId: String
) : getStopLiveStreamDrawableResId(0), getItem<startSession> {
    override fun invoke(): startSession {
        onStopTrackingTouch.RemoteActionCompatParcelizer(
            getJSON_KEY_CLIENT_EXTENSION_RESULTScredentials_play_services_auth_release.write(
                coordinator as getJSON_KEY_DISPLAY_NAMEcredentials_play_services_auth_release
            ),
            null,
            null,
            EnqueueCoroutine(deferred, downloadId, coordinator, null),
            3
        )
        return startSession.IconCompatParcelizer
    }
}
