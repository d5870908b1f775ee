/*
 * Marker interface that adds no members of its own to setPlayDrawableResId.
 */
package o;

public interface setSkipPrevDrawableResId extends setPlayDrawableResId {
}
