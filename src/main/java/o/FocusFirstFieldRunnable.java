package o;

/** Puts the focus in the code entry's first field once the dialog shows. */
final class FocusFirstFieldRunnable implements Runnable {
    private final CodeEntryDialog dialog;

    FocusFirstFieldRunnable(CodeEntryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.firstField.requestFocus();
    }
}
