/*
 * Reports a playback position from either a free-running fallback clock (state) or an attached
 * PositionSource, depending on whether the parent ClockOwner can supply time. poll must be called
 * repeatedly: it picks the side, keeps the fallback clock aligned with the source, and passes
 * parameter changes to the listener. getPosition and hasDiscontinuity read whichever side poll
 * last chose, and source is read only once parent counts as usable.
 */
package o;

final class DelayedSequence implements PositionSource {

    public interface Listener {
        void onChanged(ClockParameters parameters);
    }

    private final Listener listener;
    final FreeRunningClock state;
    /**
     * True while positions come from the fallback clock; it starts true, so reads made before any
     * usable poll never touch source.
     */
    boolean active;

    PositionSource source;

    ClockOwner parent;

    private boolean pendingStart;

    public DelayedSequence(Listener listener, TimeProvider clock) {
        this.listener = listener;
        this.state = new FreeRunningClock(clock);
        this.active = true;
    }

    /**
     * Marks the fallback clock to run and starts it from now, so its position advances from
     * basePosition.
     */
    public final void pause() {
        pendingStart = true;
        if (!state.running) {
            state.baseElapsed = state.clock.elapsedMillis();
            state.running = true;
        }
    }

    /**
     * Clears the run mark and freezes the clock: its current position becomes basePosition before
     * running is cleared.
     */
    public final void resume() {
        pendingStart = false;
        if (state.running) {
            state.basePosition = state.getPosition();
            if (state.running) {
                state.baseElapsed = state.clock.elapsedMillis();
            }
            state.running = false;
        }
    }

    public final void seekTo(long position) {
        FreeRunningClock timer = state;
        timer.basePosition = position;
        if (timer.running) {
            timer.baseElapsed = timer.clock.elapsedMillis();
        }
    }

    public final long poll(boolean strict) {
        // The fallback clock is used when parent is missing or ended, when strict and getState is
        // not 2, or when parent is not ready while strict or read to end.
        if (parent == null || parent.isEnded() || ((strict && parent.getState() != 2) || (!parent.isReady() && (strict || parent.hasReadToEnd())))) {
            active = true;
            if (pendingStart && !state.running) {
                state.baseElapsed = state.clock.elapsedMillis();
                state.running = true;
            }
        } else {
            long position = source.getPosition();
            if (active) {
                // A source behind the clock is not adopted: with the clock at 1200 and the source
                // at 1000, the clock freezes and 1200 is returned, so position never steps back.
                if (position < state.getPosition()) {
                    FreeRunningClock timer = state;
                    if (timer.running) {
                        timer.basePosition = timer.getPosition();
                        if (timer.running) {
                            timer.baseElapsed = timer.clock.elapsedMillis();
                        }
                        timer.running = false;
                    }
                    return getPosition();
                }
                active = false;
                if (pendingStart) {
                    FreeRunningClock timer = state;
                    if (!timer.running) {
                        timer.baseElapsed = timer.clock.elapsedMillis();
                        timer.running = true;
                    }
                }
            }
            // Aligns the fallback clock with the source, so a later fallback resumes from the last
            // source position.
            FreeRunningClock timer = state;
            timer.basePosition = position;
            if (timer.running) {
                timer.baseElapsed = timer.clock.elapsedMillis();
            }
            ClockParameters parameters = source.getParameters();
            // The clock is rebased at its current position before the new parameters are stored,
            // so time already run counts under the old ones.
            if (!parameters.equals(state.parameters)) {
                FreeRunningClock paramTimer = state;
                if (paramTimer.running) {
                    paramTimer.basePosition = paramTimer.getPosition();
                    if (paramTimer.running) {
                        paramTimer.baseElapsed = paramTimer.clock.elapsedMillis();
                    }
                }
                paramTimer.parameters = parameters;
                listener.onChanged(parameters);
            }
        }
        return getPosition();
    }

    @Override
    public final long getPosition() {
        return active ? state.getPosition() : source.getPosition();
    }

    @Override
    public final boolean hasDiscontinuity() {
        return !active && source.hasDiscontinuity();
    }

    @Override
    public final void setParameters(ClockParameters parameters) {
        // The source may adjust the request, so the clock stores what the source reports back.
        if (source != null) {
            source.setParameters(parameters);
            parameters = source.getParameters();
        }
        FreeRunningClock timer = state;
        if (timer.running) {
            timer.basePosition = timer.getPosition();
            if (timer.running) {
                timer.baseElapsed = timer.clock.elapsedMillis();
            }
        }
        timer.parameters = parameters;
    }

    @Override
    public final ClockParameters getParameters() {
        if (source != null) {
            return source.getParameters();
        }
        return state.parameters;
    }
}
