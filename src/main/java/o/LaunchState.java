/*
 * Mutable holder of a single int index that starts at 0.
 */
package o;

public final class LaunchState {
    public int index = 0;
}
