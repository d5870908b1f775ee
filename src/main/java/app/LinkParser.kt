/*
 * Turns an incoming deep-link Uri into an optional version number and a context path, then
 * dispatches on that path to live-channel playback, settings, My TV tabs, favourites or an asset
 * details screen. processDeepLink creates a fresh LinkParser for each link and sets its linkType
 * from the Uri authority before handleVersionedLink, buildLinkPath and processQueryParams run;
 * linkType is read again when a channel is launched. Most stages first call checkAppState, which
 * stops processing while the app is restarting or cannot navigate. Channel loading runs in an IO
 * coroutine and hands results to the main looper through mainHandler, as does opening asset
 * details, while failures surface through ErrorDialogs.
 */
package app

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.bt.tv.common.reporting.Log
import com.bt.tve.otg.Jni
import com.bt.tve.otg.coroutine.AppException
import com.bt.tve.otg.reporting.Analytics
import com.bt.tve.otg.util.GsonParser

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import o.AnalyticsEvent
import o.BaseSettingsFragment
import o.ChannelListLoader
import o.ConnectivityProvider
import o.DiscoveryFeedItem
import o.ErrorDialogs
import o.HTTPTask
import o.MyTvMenuFragment
import o.ProcessLaunchProvider
import o.ProductType
import o.SettingsFragment
import o.TrackerEvent
import o.TrackerStateSnapshot
import o.TvChannel

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import java.net.URLDecoder
import java.util.regex.Pattern

/**
 * Class to receive incoming dynamic links and push them to the app
 */
class LinkParser {

    companion object {
        const val TAG = "DynamicLinkParser"

        /**
         * Matches "link/", one or more digits, then "/" anywhere in the path; find() takes the
         * first such segment, so "/a/link/2/live" yields "link/2/".
         */
        private val LINK_PATTERN = Pattern.compile("link/\\d+/")

        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * Returns the digits from the first LINK_PATTERN match, or null when the path is null or
         * has no match; for example "link/12/" loses "link" and both slashes to give "12", parsed
         * to 12. Because the pattern admits only digits, the NumberFormatException branch is
         * reached only for digit runs too large for an Int, and null is then returned.
         */
        private fun parseLinkVersion(path: String?): Int? {
            var linkVersion: Int? = null

            if (path != null) {
                Log.d(TAG, "Attempting to get link version for $path")
                val m = LINK_PATTERN.matcher(path)
                if (m.find()) {
                    Log.d(TAG, "Pattern match for version ${m.group()}")
                    try {
                        val versionStr = m.group().replace("link", "").replace("/", "")
                        linkVersion = Integer.parseInt(versionStr)
                    } catch (e: NumberFormatException) {
                        Log.e(TAG, "Unable to parse link version", e)
                    }

                }
            }

            return linkVersion
        }

        private fun addFavourite(assetId: String?, parentType: String?) {
            // A null parentType, or one that ProductType.isValid rejects, ends the chain so the
            // log runs instead; otherwise the name is converted with valueOf and a
            // TrackerStateSnapshot for assetId is run on the DEFAULT executor.
            parentType?.takeIf { ProductType.isValid(it) }
                ?.let(ProductType::valueOf)
                ?.let { skyGoAsset ->
                    TrackerStateSnapshot(false, assetId, skyGoAsset, true).setExecutor(TrackerEvent.ExecutorType.DEFAULT)
                } ?: Log.d(TAG, "Ignoring add to favourite for assetId : $assetId")
        }

        /**
         * substringAfter returns the whole path when the delimiter is absent, so a path without
         * the prefix is used unchanged; an empty remainder becomes null, which handleVersionedLink
         * reports as a missing context path. For example "/link/3/live" with version 3 gives
         * "live", while "/link/3/" gives null.
         */
        private fun buildLinkPath(path: String?, linkVersion: Int?): String? {
            // Everything after the link prefix is the context path
            return if (linkVersion != null) {
                val expectedPath = "link/$linkVersion/"
                path?.substringAfter(expectedPath, path)?.takeIf {  it.isNotEmpty() }
            } else {
                path?.substringAfter("link/", path)?.takeIf {  it.isNotEmpty() }
            }
        }

        /** The callback, if any, is told once the link is parsed (MainActivity's launch link: app.ParsedLinkCallback). */
        @JvmStatic
        @JvmOverloads
        fun processDeepLink(firebaseLink: Uri, callback: Callback? = null) {

            // A new instance per link, so step, discoveryStage and linkType start fresh on every
            // call.
            LinkParser().apply {

                // Make sure the app is in good shape, ready for us to do stuff
                if (checkAppState("processDynamicLink [processInternalDeeplink]") && checkAppState("processDynamicLink [Start]")) {

                    firebaseLink?.run { Log.d(TAG, "Using Firebase result as basis for parsing") }

                    firebaseLink?.run {

                        // Links whose authority equals the internal host are marked
                        // DEEPLINK_INTERNAL; this value later reaches ChannelLauncher.start for
                        // live channels.
                        if (authority == "app.example") {
                            linkType = HTTPTask.DEEPLINK_INTERNAL
                        }

                        if (Log.enabled()) {
                            Log.d(
                                TAG,
                                "Start of processing link with details:\n" +
                                    "is an internal app link: ${(authority == "app.example")}\n" +
                                    "'$this'\n" +
                                    "Link Path:'$path'\n" +
                                    "Link Query:'$query'"
                            )
                        }

                        // The Uri is URL-decoded as UTF-8 for the event; malformed percent escapes
                        // throw IllegalArgumentException, in which case the raw string is tracked
                        // instead.
                        Analytics.track(
                            AnalyticsEvent.DEEPLINK_RECEIVED,
                            try {
                                URLDecoder.decode(toString(), "UTF-8")
                            } catch (e: IllegalArgumentException) {
                                toString()
                            }
                        )
                        val linkVersion = parseLinkVersion(path)
                        // Three outcomes: versions up to 3 are handled, versions above 3 show an
                        // app-update dialog, and a missing version is handled with null, which
                        // makes buildLinkPath cut at the first "link/". For example "link/4/"
                        // shows the dialog and navigates nowhere.
                        linkVersion?.takeIf { it <= 3 }?.let { version ->
                            run {
                                Log.d(TAG, "processing link with version $version")
                                handleVersionedLink(this, version)
                            }
                        }
                            ?: linkVersion?.takeIf { it > 3 }?.let { providedVersion ->
                                run {
                                    Log.d(
                                        TAG,
                                        "Link version [$providedVersion] not supported"
                                    )
                                    // The dialog's behaviour on close or on its store action is
                                    // decided by AppUpdateHandler rather than the default
                                    // ProcessLaunchProvider.
                                    val provider: ConnectivityProvider =
                                        ConnectivityProvider.create(
                                            "DL001",
                                            "Link version not supported [actual: $providedVersion | expected: 3]",
                                            "Link version not supported, app update required",
                                            null
                                        )
                                    ErrorDialogs.show(
                                        provider,
                                        AppUpdateHandler(),
                                        false
                                    )
                                }
                                // Yielding Unit keeps this branch non-null, so the no-version
                                // fallback below does not also run for unsupported versions.
                                Unit
                            }
                            ?: run {
                                Log.d(TAG, "link contains no version")
                                handleVersionedLink(this, null)
                            }
                    }
                }
            }
            // Runs once the synchronous dispatch ends, whether or not the state checks passed;
            // channel loading launched for a live link may still be in progress.
            callback?.onComplete()
        }

        /**
         * Reached from loadChannel's catch block when ChannelListLoader reports an error; with a
         * null provider nothing is reported.
         */
        private fun onChannelError(
            timeout: LinkParser,
            provider: ConnectivityProvider?,
            channelId: String,
            deeplink: Uri
        ) {
            provider?.let {
                Log.d(
                    TAG,
                    "stopping link channel processing - error received from ChannelsByGenreAsyncRequest : $it"
                )
                timeout.reportLinkError(channelId, "Error from shim: ${it.internalDescription}", deeplink)
            }
        }

        /**
         * Posted to the main looper by loadChannel; picks the first channel whose
         * getPlaybackId(false) equals channelId. A null list or no match ends in reportLinkError,
         * which shows a GE011 dialog.
         */
        private fun onChannelsLoaded(
            timeout: LinkParser,
            channels: List<*>?,
            channelId: String,
            deeplink: Uri
        ) {

            channels?.let { list ->

                val startChannel = list.find { acc ->
                    val compare = acc as TvChannel
                    compare.getPlaybackId(false) == channelId
                } as TvChannel?

                startChannel?.let { channel ->

                    Log.d(
                        TAG,
                        "Found channel matching playback id $channelId"
                    )

                    Log.d(
                        TAG,
                        "Attempting to start channel: '${channel.getTitle()}' | link type: ${timeout.linkType.name}"
                    )

                    val returnStep = timeout.step
                    // Passing linkType lets the launcher distinguish internal links from external
                    // deep links.
                    ChannelLauncher.start(channel, deeplink.toString(), timeout.linkType)

                } ?: timeout.reportLinkError(
                    channelId,
                    "No channel playback/service id match",
                    deeplink
                )

            } ?: run {
                Log.d(
                    TAG,
                    "stopping link channel processing - onChannelsLoaded called with null channel list"
                )
                timeout.reportLinkError(channelId, "aync returned null channels array", deeplink)
            }
        }

    }

    interface Step {
        fun proceed()
    }

    /**
     * Notified by processDeepLink after its synchronous processing finishes.
     */
    interface Callback {
        fun onComplete()
    }

    /**
     * Lazy, so the scope is only created when a live link needs channel loading; its IO dispatcher
     * keeps the loader wait off the main thread.
     */
    private val scopeProvider by lazy {
        CoroutineScope(CoroutineName("DynamicLinkParser") + Dispatchers.IO)
    }
    private var step: Step? = null
    /**
     * processDiscoveryFeed loops while this is 1 and increments it when no discoveryFeedItem
     * parameter exists, so the loop body runs at most once per instance.
     */
    private var discoveryStage = 1
    // Defaulting to Deep link, this will be over written if the host name denotes an internal app link
    private var linkType: HTTPTask = HTTPTask.DEEPLINK

    /**
     * A null context path leads to a GE003 error. Otherwise the app state is checked again, the
     * "sendmis" path sends a report through Jni and stops, and any other path goes on to
     * processQueryParams.
     */
    private fun handleVersionedLink(deeplink: Uri, linkVersion: Int?) {

        buildLinkPath(deeplink.path, linkVersion)?.let { contextPath ->

            Log.d(TAG, "Start of context path processing for : '$contextPath'")

            if (!checkAppState("processDynamicLink [before navigateContext]")) {
                return
            }

            // Capture any showstoppers
            when (contextPath) {
                "sendmis" -> {
                    Jni.bt_send_security_report("MISNOW", "", "From dynamic link", "INFO")
                    return
                }
            }

            val showTypeErrors = (deeplink.query == null)
            Log.d(TAG, "Show context path errors to the user: $showTypeErrors")

            if (checkAppState("processDynamicLink [before processQueryParams]")) {
                processQueryParams(deeplink, contextPath)
            }

        }

            ?: showError("GE003", "Context path missing", deeplink.toString(), null)

    }

    /**
     * Nothing happens when the Uri has no query or no parameter names, so a bare path such as
     * "live" without parameters does nothing; unrecognised context paths go to
     * processDiscoveryFeed.
     */
    private fun processQueryParams(deeplink: Uri, contextPath: String) {
        // Any query params then?
        if (deeplink.query != null && deeplink.queryParameterNames.size > 0) {

            when (contextPath) {
                "live" -> processLinkLiveChannel(extractChannelId(deeplink), deeplink)
                "more" -> {
                    val requestExtras = Bundle()
                    for (queryParam in deeplink.queryParameterNames) {
                        requestExtras.putString(queryParam, deeplink.getQueryParameter(queryParam))
                    }

                    // Within "more", only child=playerSettings leads to navigation, to the player
                    // settings screen.
                    if(deeplink.getQueryParameter("child") == "playerSettings"){
                        SettingsFragment.DeepLinkHandler.handleDeepLink(BaseSettingsFragment.SettingsScreen.PLAYER_SETTINGS,null)
                    }
                }
                "favourite" -> {
                    // An assetId is required; parentType may be absent, in which case addFavourite
                    // only logs.
                    val assetId = deeplink.getQueryParameter("assetId")
                    assetId?.let {
                        val parentType = deeplink.getQueryParameter("parentType")
                        addFavourite(assetId, parentType)
                    } ?: Log.d(TAG, "Ignoring add to favourite, asset id null")
                }
                "mytv" -> processMyTv(deeplink)
                "settings" -> processSettingsLink(deeplink)
                else -> processDiscoveryFeed(deeplink, contextPath)
            }
        }
    }

    private fun processMyTv(deeplink: Uri) {
        // A non-numeric tabPosition is treated the same as a missing one.
        deeplink.getQueryParameter("tabPosition")?.toIntOrNull()?.let {
            // tabPosition selects the tab; carouselContext and toolbarTitle are passed as given,
            // null when absent.
            MyTvMenuFragment.Companion.showTab(
                it,
                deeplink.getQueryParameter("carouselContext"),
                deeplink.getQueryParameter("toolbarTitle"),
                null,
                null
            )
        } ?: run {
            Log.d(TAG, "No tab position found ,navigating back to my tv screen")
        }
    }

    /**
     * Only the discoveryFeedItem parameter is examined: a non-empty value is parsed as JSON into a
     * DiscoveryFeedItem and the details screen is opened on the main looper, while an empty value
     * shows GE012. isTrailer becomes true only for "true" in any letter case; null or any other
     * text gives false.
     */
    private fun processDiscoveryFeed(deeplink: Uri, contextPath: String) {
        while (discoveryStage == 1) {
            Log.d(TAG, "Checking for any asset id query param")
            deeplink.getQueryParameter("discoveryFeedItem")?.let {

                if (it.isNotEmpty()) {
                    val assetId = deeplink.getQueryParameter("assetId")
                    val isTrailer = deeplink.getQueryParameter("isTrailer")
                    val parsedAsStringBool = java.lang.Boolean.parseBoolean(isTrailer)
                    val assetTypeEnum = GsonParser.fromJson(it, DiscoveryFeedItem::class.java)
                    Log.d(
                        TAG,
                        "Link has  asset id : $assetId  belongs to product type: ${assetTypeEnum.productType} "
                    )
                    mainHandler.post {
                        AssetDetailsFragment.Launcher.open(assetTypeEnum, contextPath, assetId,parsedAsStringBool)
                    }
                } else {
                    showErrorFromUri(deeplink)
                }
                // Non-local return from processDiscoveryFeed out of the inline let, so the
                // trailing log is skipped once a feed item was present.
                return

            } ?: run {
                // Ending the loop here leads to the "No extra params" log.
                discoveryStage++
            }
        }

        Log.d(TAG, "No extra params found for parsing")
    }

    private fun showErrorFromUri(deeplink: Uri) {
        Log.d(TAG, "Exiting processLinkDiscoveryFeedAsset - supplied feed item is null")
        showError(
            "GE012",
            "Discovery feed Item in  link is null or empty",
            deeplink.toString(),
            null
        )
    }

    /**
     * An empty channelId is treated the same as a missing one.
     */
    private fun extractChannelId(uri: Uri): String? {
        uri.getQueryParameter("channelId")?.takeIf { it.isNotEmpty() }?.let { return it }
        return null
    }

    /**
     * A null or empty id stops processing with only a log; otherwise loading continues in a
     * coroutine on scopeProvider.
     */
    private fun processLinkLiveChannel(id: String?, deeplink: Uri) {

        if (id == null || id.isEmpty()) {
            Log.d(
                TAG,
                "unable to continue - empty channel id passed to processLinkLiveChannel"
            )
            return
        }
        scopeProvider.launch {
            loadChannel(id, deeplink)
        }
    }

    /**
     * suspendCoroutine bridges ChannelListLoader's callback: an error resumes by throwing
     * AppException, caught below, and success resumes with a list copy of the channels. Success is
     * posted to the main looper, whereas onChannelError is called directly from the coroutine.
     */
    private suspend fun loadChannel(id: String, deeplink: Uri) {
        try {
            val result = suspendCoroutine<List<TvChannel>?> { continuation ->
                ChannelListLoader(null, false) { channels, error ->
                    if (error != null) continuation.resumeWithException(AppException(error))
                    else continuation.resume(channels?.toList())
                }.setExecutor(TrackerEvent.ExecutorType.EPG)
            }
            mainHandler.post {
                onChannelsLoaded(
                    this@LinkParser,
                    result,
                    id,
                    deeplink
                )
            }
        } catch (appException: AppException) {
            onChannelError(
                this@LinkParser,
                appException.error,
                id,
                deeplink
            )
        }
    }

    /**
     * The settings fragment is always added first; the child parameter then picks a sub-screen,
     * with only "deviceManagement" causing further navigation, while "settings", absence or other
     * values leave the root screen.
     */
    private fun processSettingsLink(deeplink: Uri) {
        NavigationManager.addFragment(SettingsFragment(), true, "javaClass")

        deeplink.getQueryParameter("child")?.apply {
            when (this) {
                "settings" -> Log.d(TAG, "Settings frag displaying")
                "deviceManagement" -> {
                    Log.d(TAG, "Request SettingsFrag to load device management")
                    SettingsFragment.DeepLinkHandler.handleDeepLink(BaseSettingsFragment.SettingsScreen.DEVICE_MANAGEMENT,null)
                }
                else -> Log.d(TAG, "Unrecognized 'child' query param '$this'")
            }
        } ?: run {
            Log.d(TAG, "No 'child' settings query param found, displaying root settings")
        }
    }

    /**
     * Uses the channel id as the user-facing message and puts the failure point and full link in
     * the debug text.
     */
    private fun reportLinkError(id: String, info: String, deepLink: Uri) {
        // Show an error if something went wrong when showing the asset
        showError(
            "GE011",
            "$id not found.",
            "Failure point:$info\nLink: $deepLink",
            null
        )
    }

    /**
     * Wraps the code and messages in a ConnectivityProvider and shows it with a default
     * ProcessLaunchProvider.
     */
    private fun showError(
        errorCode: String,
        errorMessage: String,
        debugMessage: String,
        parcelizer: ProcessLaunchProvider?
    ) {
        val provider: ConnectivityProvider = ConnectivityProvider.create(errorCode, errorMessage, debugMessage, null)
        ErrorDialogs.show(
            provider,
            ProcessLaunchProvider(),
            false
        )
        Log.d(TAG, "Error shown to user: $provider")
    }

    /**
     * Handles the dialog for links whose version is too new, tracking whether the user chose to
     * update. canHandle always returns false; onAction delegates only the APP_STORE action to the
     * parent, treats every other action as a close, and returns false in both cases.
     */
    class AppUpdateHandler : ProcessLaunchProvider() {
        override fun onClose(provider: ConnectivityProvider) {
            Analytics.track(
                AnalyticsEvent.DEEPLINK_ERROR,
                "Customer not updating app"
            )
            Log.d(TAG, "App update - not going anywhere")
            super.onClose(provider)
        }

        override fun canHandle(provider: ConnectivityProvider): Boolean {
            return false
        }

        override fun onAction(
            provider: ConnectivityProvider,
            parcelizer: ConnectivityProvider.ActionType
        ): Boolean {
            if (ConnectivityProvider.ActionType.APP_STORE == parcelizer) {

                Analytics.track(
                    AnalyticsEvent.DEEPLINK_ERROR,
                    "Customer attempting to update app"
                )
                Log.d(TAG, "App update - going to a place for apps")

                super.onAction(provider, parcelizer)
            } else {
                Log.d(TAG, "App update - unexpected action [$parcelizer]")
                Analytics.track(
                    AnalyticsEvent.DEEPLINK_ERROR,
                    "Customer not updating app"
                )
                Log.d(TAG, "App update - not going anywhere")

                super.onClose(provider)
            }

            return false
        }
    }

    /**
     * Records a breadcrumb for the stage, refreshes AppRestartMonitor, then returns false while
     * the app is restarting (checked first) or when NavigationManager cannot navigate, logging and
     * reporting an error that names the stage in each case. It returns true only when the app is
     * not restarting and navigation is possible.
     */
    private fun checkAppState(stage: String): Boolean {
        Analytics.track("DynamicLinkParser - $stage")
        AppRestartMonitor.refresh()
        return if (AppRestartMonitor.isRestarting()) {
            // App is relaunching, so links are not handled now
            Log.d(TAG, "\t$stage -- App Restarting.... stopping processing")
            Analytics.reportError(
                "DEEPLINK_ERROR",
                "App Restarting, stopping dynamic link processing at location '$stage'"
            )
            false
        } else if (NavigationManager.canNavigate()) {
            true
        } else {
            Log.d(TAG, "\t$stage -- App State invalid.... stopping processing")
            Analytics.reportError(
                "DEEPLINK_ERROR",
                "App state invalid, stopping dynamic link processing at location '$stage'"
            )
            false
        }
    }
}
