package com.bt.tve.otg.reporting;

import o.ConnectivityProvider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.bt.tv.common.reporting.Log;

import app.ContextProvider;
import o.ErrorCategory;
import o.ErrorDialogs;
import o.HTTPTask;

/**
 * Shows errors to the user in the error dialog (ErrorDialogs), whose actions the caller's
 * ErrorActions take, and logs the ones that are not shown.
 */
public final class ErrorReporter {
    public static final String TAG = ErrorReporter.class.getSimpleName();
    public static final ErrorReporter INSTANCE = new ErrorReporter();
    private ErrorReporter() {
    }

    public static void report(ConnectivityProvider error) {
        report(error, ErrorActions.DEFAULT_ACTION);
    }

    public static void report(final ConnectivityProvider error, final ErrorActions actions) {
        Log.e(TAG, "Reporting " + error);
        new Handler(Looper.getMainLooper()).post(() -> ErrorDialogs.show(error, actions, false));
    }

    /** Shows an error raised in the given part of the app, logging where it came from; no retry is offered. */
    public static void report(ConnectivityProvider error, HTTPTask origin, boolean retryable) {
        Log.e(TAG, "Error in " + origin);
        report(error);
    }

    /** Reports a problem that is not shown to the user: its kind and what is known of it go to the error log. */
    public static void report(ErrorCategory category, String... details) {
        Log.e(TAG, category + ": " + TextUtils.join(" ", details));
    }

    /** Puts the details of an error that the user is shown in the error log. */
    public static void report(String details) {
        Log.e(TAG, "Showing " + details);
    }

    /** Reports that an operation failed without an error to show: what failed and why go to the error log. */
    public static void reportFailure(String operation, String details) {
        Log.e(TAG, operation + " failed: " + details);
    }

    /** Reports a failure that is not shown to the user, such as an answer that could not be read: its code, message and the answer go to the error log. */
    public static void report(String code, String message, String response, Throwable cause) {
        Log.e(TAG, code + ": " + message + ": " + response, cause);
    }

    /** Puts a failed native call's raw response in the error log; it is not shown to the user. */
    public static void reportResponse(CharSequence response) {
        Log.e(TAG, "Error response: " + response);
    }

    /** Shows a short message over whatever is on screen. */
    public static void showMessage(final String message) {
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(ContextProvider.get(), message, Toast.LENGTH_LONG).show());
    }
}
