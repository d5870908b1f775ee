package app;

/** What DialogCancelListener runs on every cancel: the dialog that NavigationManager shows goes. */
final class CancelAction {
    static void perform() {
        NavigationManager.dismissDialogAllowingStateLoss();
    }
}
