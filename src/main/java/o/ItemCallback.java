/*
 * A callback interface with start and stop hooks and a hook that receives one LayoutWidget at a
 * time.
 */
package o;

public interface ItemCallback {
    void onItem(LayoutWidget widget);

    void onStart();

    void onStop();
}
