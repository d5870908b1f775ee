/*
 * Wraps a LiveOffsetSpeedControl delegate, passes configuration, target offset overrides and
 * rebuffer events through to it, and adds logging and tracking around its speed decisions. Each
 * getAdjustedSpeed call rounds the live offset and buffered duration to whole seconds and logs
 * them only when either one changes. It then rounds the delegate's speed to one decimal and
 * reports it to PlaybackTracker only when that rounded value differs from the last one. The
 * callback gets the rounded speed and live offset on every call, while the caller gets the
 * delegate's unrounded speed.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class CustomSpeedControl implements LiveSpeedControl {
    /**
     * These last-seen rounded values start at zero, so a first call whose offset, buffer or speed
     * rounds to zero logs and tracks nothing.
     */
    private int bufferedRounded;
    private float currentSpeed;
    private final LiveOffsetSpeedControl delegate;
    private int liveOffsetRounded;
    private final Function2<java.lang.Float, java.lang.Integer, Unit> speedCallback;
    private final java.lang.String tag;

    public CustomSpeedControl(LiveOffsetSpeedControl delegate, Function2<? super java.lang.Float, ? super java.lang.Integer, Unit> speedCallback) {
        Intrinsics.checkNotNullParameter(delegate, "");
        Intrinsics.checkNotNullParameter(speedCallback, "");
        this.delegate = delegate;
        this.speedCallback = (Function2<java.lang.Float, java.lang.Integer, Unit>) speedCallback;
        this.tag = "CustomSpeedControl";
    }

    @Override
    public final void setConfiguration(PlaybackItem.LiveConfig configuration) {
        Intrinsics.checkNotNullParameter(configuration, "");
        com.bt.tv.common.reporting.Log.d(this.tag, new java.lang.StringBuilder("Setting target offset to ").append(configuration.targetOffsetMs).append("ms").toString());
        this.delegate.setConfiguration(configuration);
    }

    @Override
    public final void overrideTargetOffset(long offsetUs) {
        // Integer division turns microseconds into whole milliseconds for the log, so 1500 µs logs
        // as 1ms.
        com.bt.tv.common.reporting.Log.w(this.tag, new java.lang.StringBuilder("Overriding target offset to ").append(offsetUs / 1000).append("ms").toString());
        LiveOffsetSpeedControl control = this.delegate;
        // The override is written straight into the delegate's field before updateTargetOffset is
        // called on the delegate.
        control.targetOffsetOverride = offsetUs;
        control.updateTargetOffset();
    }

    @Override
    public final void onRebuffer() {
        this.delegate.onRebuffer();
    }

    @Override
    public final float getAdjustedSpeed(long liveOffsetUs, long bufferedDurationUs) {
        // Both durations arrive in microseconds and are logged in whole seconds
        float liveOffsetSeconds = liveOffsetUs / 1000.0f / 1000.0f;
        if (java.lang.Float.isNaN(liveOffsetSeconds)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round on a float gives an int, so 2,600,000 µs becomes 2.6 s and then 3.
        int roundedLiveOffset = java.lang.Math.round(liveOffsetSeconds);
        float bufferedSeconds = bufferedDurationUs / 1000.0f / 1000.0f;
        if (java.lang.Float.isNaN(bufferedSeconds)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        int roundedBuffered = java.lang.Math.round(bufferedSeconds);
        if (!(this.liveOffsetRounded == roundedLiveOffset && this.bufferedRounded == roundedBuffered)) {
            com.bt.tv.common.reporting.Log.d(this.tag, new java.lang.StringBuilder("Live offset: ").append(roundedLiveOffset).append(", buffered: ").append(roundedBuffered).toString());
            this.liveOffsetRounded = roundedLiveOffset;
            this.bufferedRounded = roundedBuffered;
        }
        float adjustedSpeed = this.delegate.getAdjustedSpeed(liveOffsetUs, bufferedDurationUs);
        // Scaling by ten before rounding keeps one decimal: 1.04 becomes 10.4, rounds to 10 and
        // gives 1.0, and 0.97 also ends up as 1.0.
        float scaledSpeed = adjustedSpeed * 10.0f;
        if (java.lang.Float.isNaN(scaledSpeed)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Speed rounded to one decimal place
        float roundedSpeed = ((float) java.lang.Math.round(scaledSpeed)) / 10.0f;
        // Only changes between rounded values are logged and tracked, so delegate jitter from 0.97
        // to 1.03 reports nothing.
        if (!(this.currentSpeed == roundedSpeed)) {
            com.bt.tv.common.reporting.Log.d(this.tag, new java.lang.StringBuilder("Speed changing to ").append(roundedSpeed).toString());
            PlaybackTracker.track(TrackedEvent.PLAY_SPEED, new java.lang.StringBuilder("Speed changing to ").append(roundedSpeed).toString(), new java.lang.StringBuilder("Live offset: ").append(roundedLiveOffset).append(", buffered: ").append(roundedBuffered).toString());
            this.currentSpeed = roundedSpeed;
        }
        // Runs on every call, even when nothing changed, with the speed to one decimal and the
        // offset in whole seconds.
        this.speedCallback.invoke(roundedSpeed, roundedLiveOffset);
        // The unrounded delegate speed is returned, so the rounding only affects logging, tracking
        // and the callback.
        return adjustedSpeed;
    }

    @Override
    public final long getTargetOffset() {
        // Reads the delegate's current target offset field directly.
        return this.delegate.targetOffset;
    }
}
