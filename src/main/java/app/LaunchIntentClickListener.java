/*
 * Dialog button handler that starts the stored intent through the InstallFailDialog host and then
 * dismisses the dialog that was clicked; the host and intent are set once, at construction.
 */
package app;

import android.content.Intent;

public final class LaunchIntentClickListener implements android.content.DialogInterface.OnClickListener {
        private Intent intent;
        private AbiFailReporter.InstallFailDialog host;

        @Override
        public final void onClick(android.content.DialogInterface dialog, int which) {
            this.host.startActivity(this.intent);
            dialog.dismiss();
        }

        public LaunchIntentClickListener(AbiFailReporter.InstallFailDialog host, Intent intent) {
            this.host = host;
            this.intent = intent;
        }
    }
