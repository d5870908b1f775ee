package o;

/** An error's dialog that a subclass may switch off. */
public abstract class BaseErrorDialog extends BaseDialogFragment {
    /** @return false when the dialog is not to be shown */
    public abstract boolean isEnabled();
}
