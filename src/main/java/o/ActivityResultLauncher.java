/*
 * Launches a request for an input with optional options, which the one-argument launch leaves
 * null.
 */
package o;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input, setTrackTintList options);

    public abstract void release();

    public final void launch(I input) {
        launch(input, null);
    }
}
