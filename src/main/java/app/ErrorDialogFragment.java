package app;

/** The error dialog (o.ErrorDialog), as the details page finds it by its tag and dismisses it */
public interface ErrorDialogFragment {
    void dismiss();
}
