/*
 * A singleton action that calls Jni.bttv_download_force_reset_stalled each time it is invoked.
 */
package app

import com.bt.tve.otg.Jni
import kotlin.jvm.internal.Lambda

object ResetStalledAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        Jni.bttv_download_force_reset_stalled()
        return Unit
    }
}
