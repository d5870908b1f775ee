/*
 * Starts single sign-on login for this view model after clearing any saved login error. With a
 * network, it first decides whether to force the WebView path, from the caller's flag or a recent
 * stored failure time. It then passes the request and this coroutine's continuation to a launcher
 * found by reflection, which leaves completion to that launcher. Without a network, nothing is
 * launched: login progress is set to COMPLETE and a failed result is posted instead.
 */
package o

import o.ConnectivityProvider

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.bt.tve.otg.login.LoginRepository
import com.bt.tv.common.reporting.Log
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun LoginViewModel.launchSafLogin(
    tracker: SafLoginTracker,
    loginType: LoginRepository.LoginOptions,
    forceWebview: Boolean,
    forceBrowser: Boolean
) {
    // This is computed before the network check, but it is only used as an argument to the launch
    // call.
    val scope = getJSON_KEY_CLIENT_EXTENSION_RESULTScredentials_play_services_auth_release.write(this)
    val settings = LoginRepository.getSettings()
    Log.d(
        settings.logTag,
        "Removing login error persisted setting",
    )
    // This is cleared on every call, with or without a network, so an error from an earlier
    // attempt is not kept.
    settings.preferences.remove("LAST_LOGIN_ERROR")
    if (NetworkMonitor.isNetworkAvailable()) {
        // This starts from forceBrowser. When that is false, a stored failure time can still turn
        // WebView forcing on.
        var useWebview = forceBrowser
        if (!useWebview) {
            val lastForcedBrowser =
                AppPreferences.getLong(
                    "force_webview_since",
                    0L
                )
            if (lastForcedBrowser > 0) {
                // Counts whole hours since the stored time, truncated by integer division, so a
                // time stored 24h 50m ago gives 24.
                val hoursSinceForced = (System.currentTimeMillis() - lastForcedBrowser) / (60 * 60 * 1_000L)
                // The test is strictly greater, so forcing lasts into the 25th hour. For example,
                // 30 hours removes the stored time, and later calls then skip this check.
                if (hoursSinceForced > 24) {
                    AppPreferences.remove("force_webview_since")
                    DebugLogger.log("SAF_BROWSER", "Not forcing WebView as last failure was ${hoursSinceForced}h ago")
                } else {
                    DebugLogger.log("SAF_BROWSER", "Forcing WebView as last failure was ${hoursSinceForced}h ago")
                    useWebview = true
                }
            } else {
                DebugLogger.log("SAF_BROWSER", "Not forcing WebView")
            }
        } else {
            DebugLogger.log("SAF_BROWSER", "Forcing WebView by external request")
        }

        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Reads a static field of a class resolved by reflection. The field's value is the object
        // that the launcher is requested from below.
        val launcherHolder = (EncodedClassLoader.resolveClass(
            15 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
            Color.red(0),
            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
        ) as Class<*>).getField("RemoteActionCompatParcelizer").get(null)
        // The SAF login launcher is resolved reflectively and receives this coroutine's continuation.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            try {
                // Both reflective methods are looked up once and cached under fixed keys, so later
                // launches skip resolving the class again.
                var getLauncher = EncodedClassLoader.methodCache.get(-70158840)
                if (getLauncher == null) {
                    val length = PointF.length(0.0F, 0.0F)
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    getLauncher = (EncodedClassLoader.resolveClass(
                        (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1) + 19,
                        141 - (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1),
                        (31980 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                    ) as Class<*>).getMethod("write")
                    EncodedClassLoader.methodCache.put(-70158840, getLauncher)
                }
                // Calls the cached no-argument method on the holder to get the launcher instance.
                val launcher = (getLauncher as Method).invoke(launcherHolder)
                // The launch method takes the scope, login type, tracker, both WebView flags, a
                // null string and the continuation. Its return value becomes the lambda's result,
                // so a suspended marker leaves resuming the coroutine to the launcher.
                var launch = EncodedClassLoader.methodCache.get(1975476657)
                if (launch == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    launch = (EncodedClassLoader.resolveClass(
                        (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1) + 14,
                        View.getDefaultSize(0, 0),
                        AndroidCharacter.getMirror('0') - 48,
                    ) as Class<*>).getMethod(
                        "IconCompatParcelizer",
                        zzad::class.java,
                        LoginRepository.LoginOptions::class.java,
                        SafLoginTracker::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        Continuation::class.java,
                    )
                    EncodedClassLoader.methodCache.put(1975476657, launch)
                }
                (launch as Method).invoke(
                    launcher,
                    scope,
                    loginType,
                    tracker,
                    forceWebview,
                    useWebview,
                    null,
                    continuation,
                )
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the invoked method, so the cause is
                // rethrown when present to surface the launcher's own error.
                throw e.cause ?: e
            }
        }

    } else {
        // No launcher runs in this branch, so progress is closed out here and the failure is
        // reported through the results below.
        LoginRepository.updateLoginProgress(LoginRepository.LoginProgress.COMPLETE, "showSafLogin")
        val loginResults = LoginRepository.loginResults
        val error = ConnectivityProvider.create(
            "N002",
            "No network when launching SAF login",
            "forced: $forceWebview",
            null,
        )
        // Sends the N002 error, whose text records the forceWebview value, through the
        // repository's login results.
        loginResults.read(LoginRepository.LoginResult(error, true))
    }
}
