/*
 * Marks login progress as AUTO, then starts the repository login.
 */
package o

import com.bt.tve.otg.login.LoginRepository

suspend fun autoLogin() {
    LoginRepository.updateLoginProgress(LoginRepository.LoginProgress.AUTO, "autoLogin")
    LoginRepository.performLogin()
}
