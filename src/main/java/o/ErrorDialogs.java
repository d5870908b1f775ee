package o;

/** Shows an error in a dialog; the handler hears what the user does with it. */
public final class ErrorDialogs {
    private ErrorDialogs() {
    }

    /** Every caller passes false for the last argument, which changes nothing here. */
    public static void show(ConnectivityProvider error, ProcessLaunchProvider handler, boolean flag) {
        RetryDialog.show(error, handler);
    }
}
