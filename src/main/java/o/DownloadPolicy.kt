package o

import com.bt.tve.otg.R
import com.bt.tve.otg.login.LoginManager

/** Whether the downloads may be used now. */
object DownloadPolicy {

    /**
     * Why the downloads may not be used: the message of the sign-in they need when [loginRequired]
     * and no one is signed in (the download control's first step); null when they may.
     */
    @JvmStatic
    fun blockingReason(loginRequired: Boolean): Int? =
        if (loginRequired && !LoginManager.isLoggedIn()) R.string.login_to_download else null
}
