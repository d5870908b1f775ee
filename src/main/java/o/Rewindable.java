/*
 * Marker interface with no members, which ExtendedRewindable extends.
 */
package o;

public interface Rewindable {
}
