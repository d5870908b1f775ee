/*
 * Marker interface that adds no members of its own to setRewindDrawableResId.
 */
package o;

public interface setSkipToPrevSlotReserved extends setRewindDrawableResId {
}
