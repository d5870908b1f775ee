package o;

/**
 * Defers onVideoFrameProcessingOffset.write for the target given at construction.
 */
public final class TargetRunnable implements Runnable {
    private onVideoFrameProcessingOffset target;

    public TargetRunnable(onVideoFrameProcessingOffset target) {
        this.target = target;
    }

    @Override
    public final void run() {
        onVideoFrameProcessingOffset target = this.target;
        getSmallIconDrawableResId.RemoteActionCompatParcelizer(target, "");
        onVideoFrameProcessingOffset.write(target);
    }
}
