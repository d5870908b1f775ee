/*
 * Recreates the repository's login client, passing both flags through unchanged.
 */
package o

import com.bt.tve.otg.login.LoginRepository

fun restoreLoginState(withControlPrefix: Boolean, deviceId: Boolean) {
    LoginRepository.createClient(withControlPrefix, deviceId)
}
