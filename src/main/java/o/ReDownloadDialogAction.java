/*
 * Decides how to migrate downloads from a Boolean. True shows a dialog asking to re-download, and
 * whichever button is pressed calls DownloadFragment.migrateDownloads with true. False migrates at
 * once with both flags false.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.appcompat.app.AlertDialog;

final class ReDownloadDialogAction extends Lambda implements Function1 {
    private DownloadFragment controller;

    @Override
    public final Object invoke(Object f) {
        Boolean bool = (Boolean) f;
        // A null value throws here instead of being treated as false.
        Intrinsics.checkNotNull(bool);
        if (bool.booleanValue()) {
            DownloadFragment fragment = controller;
            // Both buttons share this listener; -1 is DialogInterface.BUTTON_POSITIVE
            DialogInterface.OnClickListener listener = (dialogInterface, i) -> {
                Intrinsics.checkNotNullParameter(fragment, "");
                Intrinsics.checkNotNullParameter(dialogInterface, "");
                // Re-download all passes true as the last argument, and Not now passes false.
                DownloadFragment.migrateDownloads(fragment, true, i == -1);
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(controller.requireContext())
                    .setTitle((CharSequence) "Changes to downloads");
            builder.setMessage("We've made some changes to downloads which mean you'll need to re-download.");
            builder.setPositiveButton("Re-download all", listener);
            builder.setNegativeButton("Not now", listener);
            // Because the dialog can't be cancelled it closes only through a button, so
            // migrateDownloads is always reached on this path.
            builder.setCancelable(false);
            builder.create().show();
        } else {
            DownloadFragment.migrateDownloads(controller, false, false);
        }
        return Unit.INSTANCE;
    }

    ReDownloadDialogAction(DownloadFragment concurrentServerCheckController) {
        super(1);
        controller = concurrentServerCheckController;
    }
}
