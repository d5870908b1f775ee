/*
 * Runs the repository logout, stores its error and sets the logout state to ERROR or COMPLETE
 * depending on whether an error came back.
 */
package o

import com.bt.tve.otg.login.LoginRepository

suspend fun LoginViewModel.continueLogout(cleanWebViewCookies: Boolean) {
    setLogoutState(LoginViewModel.LogoutState.PROCESSING, "continueLogout")
    logoutError = LoginRepository.logout(cleanWebViewCookies)
    if (logoutError != null) {
        setLogoutState(LoginViewModel.LogoutState.ERROR, "continueLogout")
    } else {
        setLogoutState(LoginViewModel.LogoutState.COMPLETE, "continueLogout")
    }
}
