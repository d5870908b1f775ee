/*
 * Dialog button handler that gets the executor from the stored ActionHost's scheduler via
 * current() and runs access$3900 on that host there, ignoring the dialog and the clicked id.
 */
package app;

import android.content.DialogInterface;

public final class ActionClickListener implements android.content.DialogInterface.OnClickListener {
        private ActionHost connection;

        @Override
        public final void onClick(DialogInterface dialog, int id) {
            this.connection.scheduler.current().execute(this.connection, ActionHost::access$3900);
        }

        public ActionClickListener(ActionHost connection) {
            this.connection = connection;
        }
    }
