package app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/** The failed log upload's Wi-Fi settings button: opens the system's Wi-Fi settings; the zip is kept. */
final class UploadFailedClickListener implements DialogInterface.OnClickListener {

    UploadFailedClickListener(ZipLogsAsyncTask task) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Dialog) dialog).getContext().startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
