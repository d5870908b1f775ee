/*
 * Bridges the download client to UI callers. Each load, delete, start and playback method creates
 * a convert object and launches a coroutine in the scope from
 * getJSON_KEY_CLIENT_EXTENSION_RESULTScredentials_play_services_auth_release.write. The coroutine
 * hands the repository's result to that object through AudioAttributesCompatParcelizer, while the
 * method returns the object at once. Status changes flow the other way: the listener registered in
 * init pushes an Update into the statusUpdates entry keyed by a record's download id or asset
 * guid. IconCompatParcelizer removes that listener, and the companion object holds view lookup,
 * connectivity, playback and dialog helpers.
 */
package o

import com.bt.tve.otg.TVEApplication

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.bt.tv.common.reporting.Log
import com.bt.tve.otg.download.DownloadClientRepository
import kotlinx.coroutines.launch

class DownloadViewModel : getJSON_KEY_DISPLAY_NAMEcredentials_play_services_auth_release() {
    /**
     * Data class used to pass status updates from the download client to observers
     */
    data class Update(val status: DownloadStatus, val errorCode: String?) {
        /**
         * Gives the status name and error code joined by a slash, so Update(FAILED, "E1") prints
         * "FAILED/E1" and a null code prints "FAILED/null".
         */
        override fun toString(): String = "${status.name}/$errorCode"
    }

    /**
     * Exposed as a plain field for Java callers. Keys are download ids, asset guids or product
     * ids. An update only reaches an id that a caller has put an entry for here.
     */
    @JvmField
    val statusUpdates = mutableMapOf<String, convert<Update>>()

    /**
     * When updates from the download client exist, propagate those to the registered status observers
     */
    private val downloadUpdateListener: (DownloadRecord) -> Unit = { record ->
        val downloadId = record.downloadId
        val status = DownloadStatus.fromValue(record.status)
        updateStatus(downloadId, status, null)
        if (record.assetGuid.isNotEmpty()) {
            // The same record is published twice: under its download id with no error code, and
            // here under its asset guid with the record's error code. So only asset-guid observers
            // see errors. An empty guid skips this second update.
            val assetGuid = record.assetGuid
            val status1 = DownloadStatus.fromValue(record.status)
            updateStatus(assetGuid, status1, record.errorCode)
        }
    }

    init {
        // The listener is added here, so from this point the client keeps a reference to this
        // instance until IconCompatParcelizer removes it.
        DownloadClientRepository.client().addListener(downloadUpdateListener)
    }

    /**
     * Must run when this object is discarded. Without it the listener stays registered and keeps
     * receiving records for this instance.
     */
    override fun IconCompatParcelizer() {
        DownloadClientRepository.client().removeListener(downloadUpdateListener)
    }

    /**
     * Returns before the fetch finishes. The caller receives the client details later, when the
     * launched coroutine passes them to AudioAttributesCompatParcelizer.
     */
    fun loadClientInfo(): accessgetOrderedErrorCodeToExceptionscp<DownloadClientInfo.Details> {
        return convert<DownloadClientInfo.Details>().apply {
            getJSON_KEY_CLIENT_EXTENSION_RESULTScredentials_play_services_auth_release.write(this@DownloadViewModel).launch {
                AudioAttributesCompatParcelizer(DownloadClientRepository.fetchClientInfo())
            }
        }
    }

    fun loadDownloads(): accessgetOrderedErrorCodeToExceptionscp<Resource<List<DownloadRecord>>> {
        return convert<Resource<List<DownloadRecord>>>().apply {
            getJSON_KEY_CLIENT_EXTENSION_RESULTScredentials_play_services_auth_release.write(this@DownloadViewModel).launch {
                AudioAttributesCompatParcelizer(DownloadClientRepository.fetchDownloads())
            }
        }
    }

    fun loadEntries(
        id: String,
    ): accessgetOrderedErrorCodeToExceptionscp<Resource<List<DownloadEntry>>> {
        return convert<Resource<List<DownloadEntry>>>().apply {
            getJSON_KEY_CLIENT_EXTENSION_RESULTScredentials_play_services_auth_release.write(this@DownloadViewModel).launch {
                AudioAttributesCompatParcelizer(DownloadClientRepository.fetchEntries(id))
            }
        }
    }

    fun deleteAllDownloads(
        activity: Activity,
        callback: ActionCallback,
    ): accessgetOrderedErrorCodeToExceptionscp<Resource<Boolean>> {
        return convert<Resource<Boolean>>().apply {
            // The delete coroutine runs only after the user confirms. When the user declines,
            // nothing is launched from this call.
            ConfirmationDialog.show(activity, R.string.confirm_delete_all_downloads_prompt_message) { confirmed ->
                if (confirmed) {
                    getJSON_KEY_CLIENT_EXTENSION_RESULTScredentials_play_services_auth_release.write(this@DownloadViewModel).launch {
                        AudioAttributesCompatParcelizer(DownloadClientRepository.deleteAllDownloads(callback))
                    }
                }
            }
        }
    }

    /**
     * The id is nullable and passed through to fetchDownload unchanged.
     */
    fun loadDownload(
        id: String?,
    ): accessgetOrderedErrorCodeToExceptionscp<Resource<DownloadRecord>> {
        return convert<Resource<DownloadRecord>>().apply {
            getJSON_KEY_CLIENT_EXTENSION_RESULTScredentials_play_services_auth_release.write(this@DownloadViewModel).launch {
                AudioAttributesCompatParcelizer(DownloadClientRepository.fetchDownload(id))
            }
        }
    }

    fun deleteDownloads(
        list: List<DownloadRecord>,
    ): accessgetOrderedErrorCodeToExceptionscp<Resource<Boolean>> {
        return convert<Resource<Boolean>>().apply {
            getJSON_KEY_CLIENT_EXTENSION_RESULTScredentials_play_services_auth_release.write(this@DownloadViewModel).launch {
                AudioAttributesCompatParcelizer(DownloadClientRepository.deleteDownloads(list))
            }
        }
    }

    /**
     * Initiate a new download of [productId]
     */
    fun startDownload(productId: String): accessgetOrderedErrorCodeToExceptionscp<Resource<Boolean>> {
        return convert<Resource<Boolean>>().apply {
            // REQUESTING is published before the connectivity check, so observers of productId see
            // it even when the check then fails and FAILED follows.
            updateStatus(productId, DownloadStatus.REQUESTING, null)
            checkConnectivity(
                    onRequestPresentationState = {
                        getJSON_KEY_CLIENT_EXTENSION_RESULTScredentials_play_services_auth_release.write(this@DownloadViewModel).launch {
                            AudioAttributesCompatParcelizer(DownloadClientRepository.startDownload(productId))
                        }
                    },
                    onFailure = {
                        updateStatus(productId, DownloadStatus.FAILED, null)
                    },
                    _promise = this
            )
        }
    }

    fun preparePlayback(
        productId: String,
        auth: PlaybackOptions?,
        promptForFurtherPlays: Boolean,
        powerSpecific: Boolean,
        licenseUrl: String?,
        shortTitle: String,
        forFiredUpMode: Boolean,
        switchToOffline: Boolean,
        formatHint: String?,
    ): accessgetOrderedErrorCodeToExceptionscp<Boolean> {
        // The repository takes these arguments in a different order from this method's parameters.
        // Any change to either signature must keep this mapping in step.
        return convert<Boolean>().apply {
            getJSON_KEY_CLIENT_EXTENSION_RESULTScredentials_play_services_auth_release.write(this@DownloadViewModel).launch {
                AudioAttributesCompatParcelizer(
                    DownloadClientRepository.preparePlayback(
                        productId, auth, licenseUrl, shortTitle, formatHint,
                        forFiredUpMode, switchToOffline, promptForFurtherPlays, powerSpecific
                    )
                )
            }
        }
    }

    fun loadStorageUsage(): accessgetOrderedErrorCodeToExceptionscp<DownloadStorage.Usage> {
        return convert<DownloadStorage.Usage>().apply {
            getJSON_KEY_CLIENT_EXTENSION_RESULTScredentials_play_services_auth_release.write(this@DownloadViewModel).launch {
                AudioAttributesCompatParcelizer(DownloadClientRepository.fetchStorageUsage())
            }
        }
    }

    /**
     * Looks up the observer for the id and returns silently if none is registered. For example, an
     * update for "a1" is dropped unless statusUpdates has an "a1" entry.
     */
    private fun updateStatus(assetGuid: String, status: DownloadStatus, errorCode: String?) {
        Log.d("DownloadViewModel", "Sending update for $assetGuid to $status and error $errorCode")
        val flowState = statusUpdates[assetGuid] ?: return
        flowState.read(Update(status, errorCode))
    }

    /**
     * Fire-and-forget: no result object is returned, and the outcome is only visible through the
     * repository's own effects and the callback.
     */
    fun handleAction(payload: UserAction, iapCode: String?, skip: ActionCallback) {
        getJSON_KEY_CLIENT_EXTENSION_RESULTScredentials_play_services_auth_release.write(this).launch {
            DownloadClientRepository.handleAction(payload, iapCode, skip)
        }
    }

    companion object {
        /**
         * Returns null when the view's context is not a DownloadHostActivity.
         */
        fun from(view: View): DownloadViewModel? {
            val context = view.context
            val host = context as? DownloadHostActivity
            return host?.downloadViewModel
        }

        // Runs onRequestPresentationState once connectivity is confirmed, onFailure otherwise
        private fun checkConnectivity(
            onRequestPresentationState: () -> Unit,
            onFailure: (ConnectivityProvider) -> Unit,
            _promise: convert<Resource<Boolean>>,
        ) {
            // Creates the shared checker lazily on first use and reuses it for later checks.
            if (ConnectivityChecker.instance == null) {
                ConnectivityChecker.instance = ConnectivityChecker()
            }
            ConnectivityChecker.instance!!.check(object : ConnectivityChecker.Callback {
                // Only runs the start action. The promise gets its value later from the coroutine
                // that action launches.
                override fun onConnected() {
                    onRequestPresentationState()
                }

                override fun onNotConnected(provider: ConnectivityProvider) {
                    // onFailure runs first, then the promise is completed with a failure carrying
                    // the provider. Observers therefore see FAILED before the caller's result
                    // arrives.
                    onFailure(provider)
                    _promise.AudioAttributesCompatParcelizer(Resource.failure(provider))
                }
            }, true)
        }

        fun playDownload(
            assetGuid: String?,
            hdContent: PlaybackOptions?,
            shortTitle: String?,
            deliveryPlatform: String?,
            assetEndDateString: String?,
            useConfirmedBox: Boolean,
            switchToOffline: Boolean,
        ) {
            // The report is sent before playback starts. Most parameters are used only for the
            // report, and only assetGuid and hdContent reach the player.
            AnalyticsReporter.reportAction(UserAction.PLAY_VOD, assetEndDateString, HTTPTask.DOWNLOADS, shortTitle, assetGuid, deliveryPlatform, useConfirmedBox, switchToOffline)
            PlaybackLauncher.play(assetGuid, hdContent)
        }

        /** Show the DownloadMaxLimitReached Dialog */
        fun showDownloadLimitDialog(maxDownloadsAllowed: String?, inOnlineMode: Boolean, powerSpecific: Boolean, dismissListener: DialogInterface.OnClickListener?) {
            // The dialog is built on the application's current context rather than a passed-in
            // one, so it appears over whatever that context is at call time.
            val context = TVEApplication.getInstance().getCurrentContext()
            // inOnlineMode picks both the title and the message, and maxDownloadsAllowed is
            // formatted into the message. powerSpecific only changes the negative button's label.
            // Both buttons share dismissListener, so it must tell them apart by the button
            // argument it receives.
            AlertDialog.Builder(context).setTitle(if (inOnlineMode) R.string.online_download_max_limit_reached_title else R.string.offline_download_max_limit_reached_title)
                .setMessage(context.getString(if (inOnlineMode) R.string.online_download_max_limit_reached_message else R.string.offline_download_max_limit_reached_message, maxDownloadsAllowed))
                .setPositiveButton(R.string.manage_downloads, dismissListener)
                .setNegativeButton(if (powerSpecific) R.string.stop_all_streams_and_download else R.string.cancel, dismissListener)
                .setCancelable(true).create().show()
        }
    }
}
