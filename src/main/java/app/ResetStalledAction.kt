package app

import com.bt.tve.otg.Jni
import o.getItem
import o.getStopLiveStreamDrawableResId
import o.startSession

/**
 * Stateless, so each invoke simply calls the stalled reset once.
 */
object ResetStalledAction : getStopLiveStreamDrawableResId(0), getItem<startSession> {
    override fun invoke(): startSession {
        Jni.bttv_download_force_reset_stalled()
        return startSession.IconCompatParcelizer
    }
}
