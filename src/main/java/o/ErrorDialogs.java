package o;

import app.DialogManager;

/** Shows an error in a dialog; the handler hears what the user does with it. */
public final class ErrorDialogs {
    /** False while an error that must be answered first is showing (the picture-in-picture failure) */
    public static boolean ready = true;

    private ErrorDialogs() {
    }

    /** Shows the error, where there is one, with no handler. */
    public static void show(ConnectivityProvider error) {
        if (error != null) {
            show(error, null, false);
        }
    }

    /** Every caller passes false for the last argument, which changes nothing here. */
    public static void show(ConnectivityProvider error, ProcessLaunchProvider handler, boolean flag) {
        DialogManager.showDialog(ErrorDialog.newInstance(error, handler), "fragment_error");
    }
}
