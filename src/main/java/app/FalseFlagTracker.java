/*
 * Makes a tracker's flag check always report the flag as unset.
 */
package app;

public abstract class FalseFlagTracker extends FlagTracker {
    @Override
    public final boolean isFlagSet() {
        return false;
    }
}
