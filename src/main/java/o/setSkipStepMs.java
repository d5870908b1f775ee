/*
 * Marker interface that adds no members of its own to setSkipNextDrawableResId.
 */
package o;

public interface setSkipStepMs extends setSkipNextDrawableResId {
}
