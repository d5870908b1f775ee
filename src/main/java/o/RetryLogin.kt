/*
 * Clears any saved login error and resets progress to RETRY and the login type to NOT_LOGGED_IN,
 * logging the previous value of each. It then starts a fresh login.
 */
package o

import com.bt.tve.otg.login.LoginRepository
import com.bt.tv.common.reporting.Log

suspend fun retryLogin() {
    val settings = LoginRepository.getSettings()
    Log.d(
        settings.logTag,
        "Removing login error persisted setting",
    )
    settings.preferences.remove("LAST_LOGIN_ERROR")
    StateLogger.log(
        "LoginState",
        "Updating loginProgress from ${LoginRepository.loginProgress.write()} to RETRY from retryLogin",
    )
    LoginRepository.updateLoginProgress(LoginRepository.LoginProgress.RETRY, "retryLogin")
    StateLogger.log("LoginState", "Updating loginType from ${LoginRepository.loginType.write()} to NONE from retryLogin")
    LoginRepository.updateLoginType(LoginRepository.LoginType.NOT_LOGGED_IN, "retryLogin")
    // This runs only after both resets, so the new login starts from a not-logged-in state.
    LoginRepository.performLogin()
}
