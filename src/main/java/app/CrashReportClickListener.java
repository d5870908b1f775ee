package app;

import android.content.DialogInterface;

/** Sends the install failure's report from the dialog of a logging build. */
public final class CrashReportClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AbiFailReporter.InstallFailDialog.sendReport();
    }
}
