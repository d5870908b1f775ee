/*
 * Task that, after a seek, moves playback to 10 seconds before the end when the requested position
 * falls past that point.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import com.bt.tv.common.reporting.Log;

public final class SeekSafetyTask extends NamedTask {
    private PlaybackController owner;
    private long seekPosition;

    @Override
    public final void execute() {
        if (seekPosition > owner.player.getDuration() - 10000L) {
            Log.d(this.getTag(), "Seeking back 10 seconds from the end to prevent immediate stop");
            owner.seekTo(owner.player.getDuration() - 10000L);
        }
        PlaybackController outer = owner;
        NamedTask inner = this;
        Intrinsics.checkNotNull(inner, "");
        // Removal happens whether or not a correction seek was made, so the task is dropped once
        // it has run.
        outer.pendingTasks.remove(inner);
    }

    SeekSafetyTask(long seekPosition, PlaybackController owner) {
        super("SeekSafety");
        this.seekPosition = seekPosition;
        this.owner = owner;
    }
}
