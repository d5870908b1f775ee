/*
 * Starts the app's initialisation off the calling thread and reports how it went. initApp builds a
 * StartupInitializer for the activity and environment, runs its initialise step on the IO
 * dispatcher, and wraps any returned error in an InitialisationState. start launches initApp in a
 * scope the caller supplies and passes the resulting state to a callback. RootCheckCallback turns
 * a root-check result into a log line and a device-security report.
 */
package app

import android.app.Activity
import android.content.Context
import com.bt.tv.common.reporting.Log
import com.bt.tve.otg.reporting.ErrorReporter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.ConnectivityProvider
import o.ErrorCategory

class StartupDataSource(
    val context: Context,
    private val end: StartupEnvironment
) {
    val tag = "StartupDataSource"

    /**
     * initSuccess is true on both paths, so callers tell a failed start apart only by a non-null
     * error.
     */
    suspend fun initApp(activity: Activity): InitialisationState {
        try {
            val initializer = StartupInitializer(activity, end)
            val error = withContext(Dispatchers.IO) {
                initializer.initialise()
            }
            if (error != null) {
                error.report()
                return InitialisationState(
                    true,
                    error
                )
            } else {
                return InitialisationState(true)
            }
        } catch (e: CancellationException) {
            Log.e(tag, "initApp Cancellation exception caught: ${e.message}", e)
            ErrorReporter.reportFailure("Startup", "Coroutine cancelled: ${e.message}")
            throw e
        }
    }

    /** Runs initApp in the given scope and hands its result to done on the main thread. */
    fun start(activity: Activity, scope: CoroutineScope, done: (InitialisationState) -> Unit) {
        scope.launch { done(initApp(activity)) }
    }

    data class InitialisationState(val initSuccess: Boolean, val error: ConnectivityProvider? = null)

    class RootCheckCallback(private val listener: StartupDataSource) : (Boolean) -> Unit {
        override operator fun invoke(isRooted: Boolean) {
            val result = if (isRooted) "insecure" else "secure"
            Log.d(listener.tag, "Device root result: $result")
            ErrorReporter.report(
                ErrorCategory.DEVICE_SECURITY,
                result
            )
        }
    }
}
