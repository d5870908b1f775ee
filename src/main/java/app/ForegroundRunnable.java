package app;

/**
 * Applies a stored pair of values to the handler's initVolume target. It uses setVolumeWithFlags
 * with both values when command 33 is supported, and otherwise setVolume with only the first value
 * when command 25 is. When neither command is supported, run does nothing.
 */
public final class ForegroundRunnable implements Runnable {
    public final int callback;
    public final VolumeChangeHandler foreground;
    public final int data;

    public ForegroundRunnable(VolumeChangeHandler foreground, int callback, int data) {
        this.foreground = foreground;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public final void run() {
        VolumeChangeHandler foreground = this.foreground;
        int callback = this.callback;
        int data = this.data;
        if (foreground.initVolume.supportsCommand(25) || foreground.initVolume.supportsCommand(33)) {
            // command 33 takes both values, command 25 only the first
            if (foreground.initVolume.supportsCommand(33)) {
                foreground.initVolume.setVolumeWithFlags(callback, data);
            } else {
                foreground.initVolume.setVolume(callback);
            }
        }
    }
}
