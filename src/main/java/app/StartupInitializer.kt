package app

import android.app.Activity
import kotlinx.coroutines.coroutineScope
import o.ConnectivityProvider

/** Runs the start-up steps of StartupCoroutineInit in the caller's coroutine. */
class StartupInitializer(private val activity: Activity, private val environment: StartupEnvironment) {

    /** @return null when every step succeeded, else the error that start-up ended with */
    suspend fun initialise(): ConnectivityProvider? = coroutineScope {
        StartupCoroutineInit(StartupCoroutine(activity, environment), null).invoke(this, null) as ConnectivityProvider?
    }
}
