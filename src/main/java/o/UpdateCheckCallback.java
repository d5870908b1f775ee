package o;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.util.VersionChecker;
import kotlin.jvm.functions.Function1;

/**
 * Applies a successful update check to the client, then tells VersionChecker the check finished,
 * whatever the result.
 */
public final class UpdateCheckCallback extends ArityFunction implements Function1 {
    private Client client;

    @Override
    public final Object invoke(Object obj) {
        UpdateInfo info = (UpdateInfo) obj;
        Log.d(this.client.tag, "UpdateCheck success");
        // Status 11 completes an update that has already downloaded. Status 1 marks a download
        // pending, which makes checkForUpdate return false.
        if (info.installStatus == 11) {
            Log.d(this.client.tag, "UpdateCheck Finishing downloaded update");
            this.client.updateManager.completeUpdate();
        } else if (info.installStatus == 1) {
            Log.d(this.client.tag, "UpdateCheck Download pending");
            this.client.downloadPending = true;
        }
        // Info is kept only for availability 2. Otherwise any earlier value stays on the client.
        if (info.availability == 2) {
            Log.d(this.client.tag, "UpdateCheck Update Available");
            this.client.updateInfo = info;
        } else {
            Log.d(this.client.tag, "UpdateCheck Update not available");
        }
        VersionChecker.onUpdateCheckFinished();
        return NoResult.INSTANCE;
    }

    public UpdateCheckCallback(Client client) {
        super(1);
        this.client = client;
    }
}
