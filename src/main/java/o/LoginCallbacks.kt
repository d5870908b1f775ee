/*
 * Forwards app activation to the login repository; becoming inactive does nothing here.
 */
package o

import android.content.Context
import com.bt.tve.otg.login.LoginRepository

class LoginCallbacks internal constructor() : AppStateMonitor.Listener {
    override fun onActive(applicationContext: Context) {
        LoginRepository.onAppActive()
    }

    override fun onInactive(applicationContext: Context) {
    }
}
