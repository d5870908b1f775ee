package o;

/**
 * A listener of the core logger, registered with LoggerRegistry while core logging runs.
 */
public final class CoreLoggerListener {
}
