/*
 * Records the total download count, then sets the logout state to REQUESTING.
 */
package o

import com.bt.tve.otg.download.DownloadClientRepository

suspend fun LoginViewModel.requestLogout() {
    downloadCount = DownloadClientRepository.getDownloadSummary().total
    setLogoutState(LoginViewModel.LogoutState.REQUESTING, "requestLogout")
}
