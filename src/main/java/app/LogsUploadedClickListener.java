package app;

import android.content.DialogInterface;

/** The "logs uploaded" dialog's disable button: closes it and switches client logging off. */
final class LogsUploadedClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ZipLogsAsyncTask.dismissUploadedDialog(dialog);
    }
}
