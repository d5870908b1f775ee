package o;

/**
 * The user-interface event that an error is shown for; ErrorHandler hands it on with the error.
 */
public abstract class UiEvent {
}
