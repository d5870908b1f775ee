/*
 * Adapts a two-method result callback to a Kotlin continuation. A successful value resumes the
 * continuation with that value as is. A GetCredentialException resumes it with a failure instead,
 * so the suspended caller throws that exception.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import androidx.credentials.exceptions.GetCredentialException;
import kotlin.coroutines.Continuation;

public final class CredentialCallback implements setSubUiVisibilityListener {
    final onProgressChanged<copyRootViewBounds> continuation;

    CredentialCallback(onProgressChanged<? super copyRootViewBounds> onprogresschanged) {
        this.continuation = (onProgressChanged<copyRootViewBounds>) onprogresschanged;
    }

    @Override
    public final void IconCompatParcelizer(Object t) {
        copyRootViewBounds read = (copyRootViewBounds) t;
        Intrinsics.checkNotNullParameter(read, "");
        Continuation target = (Continuation) continuation;
        kotlin.Result.Companion holder = kotlin.Result.Companion;
        // The value is handed straight to resumeWith, so the awaiting coroutine receives it as a
        // success.
        target.resumeWith(read);
    }

    @Override
    public final void write(Object obj) {
        GetCredentialException exception = (GetCredentialException) obj;
        Intrinsics.checkNotNullParameter(exception, "");
        Continuation target = (Continuation) continuation;
        kotlin.Result.Companion holder = kotlin.Result.Companion;
        Throwable cause = (Throwable) exception;
        Intrinsics.checkNotNullParameter(cause, "");
        // createFailure wraps the cause so that resumeWith makes the suspended caller throw it.
        target.resumeWith(kotlin.ResultKt.createFailure(cause));
    }
}
