/*
 * Generic marker interface over S that declares no members.
 */
package app;

public interface TypeMarker<S> {
}
