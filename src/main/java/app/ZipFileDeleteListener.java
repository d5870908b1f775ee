/*
 * Deletes the zip file that the owning log upload task holds, and logs whether the deletion
 * worked. It does nothing when the task holds no file.
 */
package app;

import android.content.DialogInterface;

import java.io.File;

public final class ZipFileDeleteListener implements DialogInterface.OnClickListener {
    private ZipLogsAsyncTask owner;

    public ZipFileDeleteListener(ZipLogsAsyncTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Read at click time, so it sees the file that uploadZip stored after a failed upload.
        File file = owner.zipFile;
        if (file != null) {
            if (file.delete()) {
                com.bt.tv.common.reporting.Log.d(ZipLogsAsyncTask.TAG, "Logs send fail, zip file deleted");
            } else {
                com.bt.tv.common.reporting.Log.e(ZipLogsAsyncTask.TAG, "Logs send fail, unable to delete logs zip file");
            }
        }
    }
}
