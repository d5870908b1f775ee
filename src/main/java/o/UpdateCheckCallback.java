/*
 * Success callback for an update check, taking the update info and changing the client's state. It
 * completes an already downloaded update or flags a pending download. It stores the info only when
 * an update is available. It then tells the version checker the check has finished, whatever the
 * outcome. The client's fields are set before that notice, so any handle call it triggers sees
 * them.
 */
package o;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.util.VersionChecker;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpdateCheckCallback extends Lambda implements Function1 {
    private Client client;

    @Override
    public final Object invoke(Object value) {
        AppUpdateInfo info = (AppUpdateInfo) value;
        Log.d(this.client.tag, "UpdateCheck success");
        // Status 11 completes an update that has already downloaded. Status 1 marks a download
        // pending, which makes handle return false.
        if (info.installStatus() == 11) {
            Log.d(this.client.tag, "UpdateCheck Finishing downloaded update");
            this.client.updateManager.completeUpdate();
        } else if (info.installStatus() == 1) {
            Log.d(this.client.tag, "UpdateCheck Download pending");
            this.client.downloadPending = true;
        }
        // Availability 2 means an update is available. Any other value leaves the client's earlier
        // updateInfo as it was rather than clearing it.
        if (info.updateAvailability() == 2) {
            Log.d(this.client.tag, "UpdateCheck Update Available");
            this.client.updateInfo = info;
        } else {
            Log.d(this.client.tag, "UpdateCheck Update not available");
        }
        VersionChecker.onUpdateCheckFinished();
        return Unit.INSTANCE;
    }

    public UpdateCheckCallback(Client client) {
        // Declares an arity of 1, matching the single argument of Function1.
        super(1);
        this.client = client;
    }
}
