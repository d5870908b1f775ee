/*
 * Subtype of UiEvent that adds no members of its own.
 */
package o;

public final class ErrorHandlerEvent extends UiEvent {
}
