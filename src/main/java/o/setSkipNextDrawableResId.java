/*
 * Marker interface that adds no members of its own to setRewind30DrawableResId.
 */
package o;

public interface setSkipNextDrawableResId extends setRewind30DrawableResId {
}
