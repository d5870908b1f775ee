/*
 * Wraps a download failure in a checked exception that carries a short error code, a message and
 * an optional detail. The Throwable constructor derives all three from the cause.
 * ErrorCodes.errorCode classifies the cause by exception type and HTTP status, responseDetail
 * takes the status and body from the first InvalidResponseCodeException in the chain, and a null
 * cause message becomes empty. toString joins the three with slashes.
 */
package com.bt.tv.commonplayer.download;

import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.drm.DrmSession;

import com.google.common.base.Preconditions;

import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

public final class TVDownloadException extends Exception {
    /**
     * An instance is needed because errorCode is an instance method; the outer class can reach the
     * private constructor.
     */
    private static ErrorCodes errorCodes = new ErrorCodes();
    public final String errorCode;
    public final String detail;
    private final String message;

    private TVDownloadException(
            String errorCode,
            String message,
            String detail,
            Throwable cause) {
        // Guava's checkNotNull throws NullPointerException for a null message or code; detail may
        // be null.
        super(Preconditions.checkNotNull(message, ""), cause);
        Preconditions.checkNotNull(errorCode, "");
        this.errorCode = errorCode;
        this.message = message;
        this.detail = detail;
    }
    public TVDownloadException(String errorCode, String message, String detail) {
        this(errorCode, message, detail, null);
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    public TVDownloadException(Throwable cause) {
        // Arguments are evaluated left to right, so a null cause fails in checkNotNull before
        // getMessage is reached.
        this(errorCodes.errorCode(Preconditions.checkNotNull(cause, "")), (cause.getMessage() != null ? cause.getMessage() : ""), ErrorCodes.responseDetail(cause), cause);
    }

    @Override
    public final String toString() {
        return errorCode + '/' + this.getMessage() + '/' + detail;
    }

    public static final class ErrorCodes {
        private ErrorCodes() {
        }

        final String errorCode(Throwable cause) {
            Throwable drmCause = cause.getCause();
            // Only the cause and its direct cause are checked for DrmSessionException. The code
            // defaults to W112, and the walk from the inner cause lets each deeper
            // InvalidResponseCodeException overwrite it, so the deepest one wins. For example, a
            // DRM failure wrapping a 400 gives W209.
            if ((cause instanceof DrmSession.DrmSessionException) || drmCause instanceof DrmSession.DrmSessionException) {
                Throwable nextCause = cause.getCause();
                String errorCode = "W112";
                for (; nextCause != null; nextCause = nextCause.getCause()) {
                    if (nextCause instanceof HttpDataSource.InvalidResponseCodeException) {
                        errorCode = codeFor(((HttpDataSource.InvalidResponseCodeException)nextCause).responseCode, true);
                    }
                }
                return errorCode;
            } else if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
                return codeFor(((HttpDataSource.InvalidResponseCodeException)cause).responseCode, false);
            } else if (drmCause instanceof HttpDataSource.InvalidResponseCodeException) {
                return codeFor(((HttpDataSource.InvalidResponseCodeException)drmCause).responseCode, false);
            } else if (cause instanceof SocketTimeoutException || drmCause instanceof SocketTimeoutException) {
                return "W204";
            } else {
                return cause instanceof HttpDataSource.HttpDataSourceException ? "W205" : "W999";
            }
        }

        static String responseDetail(Throwable cause) {
            while (cause != null) {
                if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
                    HttpDataSource.InvalidResponseCodeException re = (HttpDataSource.InvalidResponseCodeException)cause;
                    byte[] body = re.responseBody;
                    // A null body makes checkNotNull throw. Example: a 404 with body "gone" yields
                    // "404 / gone". The method returns null when no such exception is in the
                    // chain.
                    Preconditions.checkNotNull(body, "");
                    return re.responseCode + " / " + new String(body, StandardCharsets.UTF_8);
                }

                cause = cause.getCause();
            }

            return null;
        }

        private static String codeFor(int responseCode, boolean drm) {
            switch(responseCode) {
                case 400:
                    if (drm) return "W209";
                    return "W203";
                case 401:
                    return "W206";
                case 403:
                    return "W201";
                case 404:
                    return "W202";
                default:
                    return "W203";
            }
        }
    }
}
