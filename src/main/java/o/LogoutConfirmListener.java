/*
 * Click handler for a logout confirmation dialog. The positive button starts a logout coroutine in
 * the login view model's scope; any other button resets login progress to NONE and cancels the
 * dialog.
 */
package o;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import com.bt.tve.otg.login.LoginRepository;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        com.bt.tve.otg.MainActivity mainActivity = this.activity;
        // -1 is the positive button
        if (-1 == i) {
            LoginViewModel viewModel = mainActivity.loginViewModel;
            // Launched in viewModelScope, so the coroutine outlives the dialog and is cancelled
            // only when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new LoginViewModel$LogoutCoroutine(viewModel, false, null));
            // Returning here skips the cancel below, so confirming does not call
            // dialogInterface.cancel().
            return;
        }
        mainActivity.loginViewModel.setState(LoginRepository.LoginProgress.NONE, "cancelLogout");
        // Reached for the negative and neutral buttons (-2 and -3) alike.
        dialogInterface.cancel();
    }

    public LogoutConfirmListener(com.bt.tve.otg.MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    private com.bt.tve.otg.MainActivity activity;
}
