package app;

/**
 * A tracker of one flag; app.FalseFlagTracker reports it unset.
 */
public abstract class FlagTracker {
    public abstract boolean isFlagSet();
}
