/*
 * Handles a failed update check by logging it under the client's tag and then notifying
 * VersionChecker, whatever the failure was.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.util.VersionChecker;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.play.core.install.InstallException;

import o.Client;

public final class UpdateFailureListener implements OnFailureListener {
    private Client client;

    public UpdateFailureListener(Client client) {
        this.client = client;
    }

    @Override
    public final void onFailure(Exception exc) {
        Client client = this.client;
        Intrinsics.checkNotNullParameter(client, "");
        Intrinsics.checkNotNullParameter(exc, "");
        // An InstallException with error code -10 is logged at debug level as a non Play Store
        // build; any other exception is logged as an error with its stack trace.
        if (!(exc instanceof InstallException) || ((InstallException) exc).getErrorCode() != -10) {
            Log.e(client.tag, "Update check failed with error: " + exc.getMessage(), (Throwable) exc);
        } else {
            Log.d(client.tag, "Can't update non Play Store build");
        }
        VersionChecker.onUpdateCheckFailed();
    }
}
