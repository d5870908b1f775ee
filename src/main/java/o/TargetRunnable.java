/*
 * When run, checks that its stored target is non-null, throwing otherwise, and passes it to the
 * static onVideoFrameProcessingOffset.write.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class TargetRunnable implements Runnable {
    private onVideoFrameProcessingOffset target;

    public TargetRunnable(onVideoFrameProcessingOffset target) {
        this.target = target;
    }

    @Override
    public final void run() {
        onVideoFrameProcessingOffset target = this.target;
        Intrinsics.checkNotNullParameter(target, "");
        onVideoFrameProcessingOffset.write(target);
    }
}
