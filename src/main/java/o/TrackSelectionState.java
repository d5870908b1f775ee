/*
 * Holds mutable flags that all start false and a timeout in milliseconds that starts at 1000.
 */
package o;

public final class TrackSelectionState {
    boolean enabled;
    boolean active;
    boolean paused;
    public int timeoutMillis;

    public TrackSelectionState() {
        this.enabled = false;
        this.active = false;
        this.paused = false;
        this.timeoutMillis = 1000;
    }
}
