package o;

/** The context that an error's stream is reset in; ConnectivityProvider keeps one per error. */
public final class ErrorContext {
}
