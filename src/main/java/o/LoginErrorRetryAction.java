/*
 * Handles a tap on the refresh link. It starts LoginActivity with the PARAM_RETRY extra set to
 * true, then dismisses the dialog it was created for.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.bt.tve.otg.LoginActivity;
import android.content.Intent;
import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LoginErrorRetryAction extends Lambda implements Function1 {
    private LoginErrorDialogFragment.LoginErrorDialog dialog;

    LoginErrorRetryAction(LoginErrorDialogFragment.LoginErrorDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object arg) {
        View it = (View) arg;
        Intrinsics.checkNotNullParameter(it, "");
        LoginActivity.Options options = LoginActivity.Options;
        Context context = it.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "");
        Intrinsics.checkNotNullParameter(context, "");
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("PARAM_RETRY", true);
        context.startActivity(intent);
        this.dialog.dismiss();
        // Function1 must return a value, so Unit is returned after the activity starts and the
        // dialog closes.
        return UnitValue.INSTANCE;
    }
}
