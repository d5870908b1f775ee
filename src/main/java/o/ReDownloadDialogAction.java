package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Given true, asks the user whether to re-download everything; given false, skips the dialog.
 */
final class ReDownloadDialogAction extends Lambda implements Function1 {
    private DownloadsFragment controller;

    @Override
    public final Object invoke(Object f) {
        Boolean bool = (Boolean) f;
        // The value is unboxed below, so it must be a Boolean.
        Intrinsics.checkNotNull(bool);
        if (bool.booleanValue()) {
            DownloadsFragment fragment = controller;
            // Both buttons share this listener; -1 is DialogInterface.BUTTON_POSITIVE
            DialogInterface.OnClickListener listener = (dialogInterface, i) -> {
                Intrinsics.checkNotNullParameter(fragment, "");
                Intrinsics.checkNotNullParameter(dialogInterface, "");
                // Dialog path passes true, and the last flag is true only for "Re-download all".
                DownloadsFragment.handleReDownload(fragment, true, i == -1);
            };
            onStop.AudioAttributesCompatParcelizer builder = new onStop.AudioAttributesCompatParcelizer(controller.requireContext())
                    .setTitle((CharSequence) "Changes to downloads");
            builder.RemoteActionCompatParcelizer.RatingCompat = "We've made some changes to downloads which mean you'll need to re-download.";
            builder.RemoteActionCompatParcelizer.onRemoveQueueItem = "Re-download all";
            builder.RemoteActionCompatParcelizer.onPlayFromSearch = listener;
            builder.RemoteActionCompatParcelizer.onAddQueueItem = "Not now";
            builder.RemoteActionCompatParcelizer.onCommand = listener;
            // Set before create(), so it applies to the dialog shown.
            builder.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer = false;
            builder.create().show();
        } else {
            // No dialog, so both flags are false and the user is never asked.
            DownloadsFragment.handleReDownload(controller, false, false);
        }
        return Unit.INSTANCE;
    }

    ReDownloadDialogAction(DownloadsFragment concurrentServerCheckController) {
        super(1);
        controller = concurrentServerCheckController;
    }
}
