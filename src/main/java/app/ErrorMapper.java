package app;

import analytics.ErrorInfo;

import o.ConnectivityProvider;

/**
 * Turns the app's errors into the fatal errors that a Conviva session reports.
 */
public final class ErrorMapper {
    private ErrorMapper() {
    }

    /** The message is the error's code and its internal description, such as "P124 - Channel offline". */
    public static ErrorInfo toConvivaError(ConnectivityProvider error) {
        return new ErrorInfo(error.getErrorCode() + " - " + error.getInternalDescription(), error.getCorrelationId());
    }
}
