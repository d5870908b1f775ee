package app

import android.app.Activity
import android.content.Context
import com.bt.tv.common.reporting.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

class StartupDataSource(
    val context: Context,
    private val end: StartupDependencies
) {
    val tag = "StartupDataSource"

    suspend fun initApp(activity: Activity): InitialisationState {
        try {
            val initializer = StartupInitializer(activity, end)
            val error = withContext(AppDispatchers.worker()) {
                initializer.initialise()
            }
            if (error != null) {
                error.report()
                // initSuccess stays true even when initialise returns an error; the error is
                // reported and handed to the caller.
                return InitialisationState(
                    true,
                    error
                )
            } else {
                return InitialisationState(true)
            }
        } catch (e: CancellationException) {
            Log.e(tag, "initApp Cancellation exception caught: ${e.message}", e)
            ErrorReporter.reportFailure(
                operation = "Startup",
                details = "Coroutine cancelled: ${e.message}"
            )
            return InitialisationState(false)
        }
    }

    data class InitialisationState(val initSuccess: Boolean, val error: ConnectivityProvider? = null)

    class RootCheckCallback(private val listener: StartupDataSource) : (Boolean) -> Unit {
        override operator fun invoke(isRooted: Boolean) {
            // Only the root check result label, "insecure" or "secure", is logged and reported.
            val result = if (isRooted) "insecure" else "secure"
            Log.d(listener.tag, "Device root result: $result")
            ErrorReporter.report(
                ReportCategory.DEVICE_SECURITY,
                result
            )
        }
    }
}
