package o;

import android.content.DialogInterface;

public final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseMainActivity mainActivity = this.activity;
        // -1 is the positive button
        if (-1 == i) {
            LoginViewModel viewModel = mainActivity.loginViewModel;
            // Confirmed logout runs as a coroutine in the view model's own scope, with false
            // passed to it.
            CoroutineLauncher.launch(ViewModelScopes.scopeOf((ScopedViewModel) viewModel), null, null, (SuspendBlock) new LoginViewModel$LogoutCoroutine(viewModel, false, null), 3);
            return;
        }
        // Any other button resets the login state to NONE before cancelling the dialog.
        mainActivity.loginViewModel.setState(LoginViewModel.State.NONE, "cancelLogout");
        dialogInterface.cancel();
    }

    public LogoutConfirmListener(com.bt.tve.otg.MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    private com.bt.tve.otg.MainActivity activity;
}
