package o;

/**
 * A dialog laid over the current screen (the reset-PIN journey) that subclasses may size from
 * outside the package, and that closes itself through dismissOverlay.
 */
public abstract class BaseOverlayDialog extends BaseDialogFragment {

    @Override
    public int getDialogWidth() {
        return super.getDialogWidth();
    }

    @Override
    public int getDialogHeight() {
        return super.getDialogHeight();
    }

    /** Closes the overlay, also after the host's state has been saved. */
    public void dismissOverlay() {
        dismissAllowingStateLoss();
    }
}
