package o

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Asks the user to confirm an action; the callback gets true for OK and false for Cancel. */
class ConfirmationDialog {
    companion object {
        fun show(activity: Activity, messageId: Int, callback: (Boolean) -> Unit) {
            AlertDialog.Builder(activity)
                .setMessage(messageId)
                .setPositiveButton(android.R.string.ok) { _, _ -> callback(true) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> callback(false) }
                .show()
        }
    }
}
