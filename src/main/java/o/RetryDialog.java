package o;

/** The error dialog (ErrorDialog), as ProcessLaunchProvider.dismissDialog finds and dismisses it */
public interface RetryDialog {
    void dismiss();
}
