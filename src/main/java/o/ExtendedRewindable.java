/*
 * Marker interface that adds no members of its own to Rewindable.
 */
package o;

public interface ExtendedRewindable extends Rewindable {
}
