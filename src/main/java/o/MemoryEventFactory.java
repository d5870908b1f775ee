/*
 * Media route chooser fragment whose chooser dialog is a GuardedDialog built from the given
 * context, in place of the default dialog.
 */
package o;

import android.content.Context;
import android.os.Bundle;

import androidx.mediarouter.app.MediaRouteChooserDialog;
import androidx.mediarouter.app.MediaRouteChooserDialogFragment;

import app.GuardedDialog;

import kotlin.jvm.internal.Intrinsics;

public final class MemoryEventFactory extends MediaRouteChooserDialogFragment {
    @Override
    public final MediaRouteChooserDialog onCreateChooserDialog(Context context, Bundle savedInstanceState) {
        // Throws if context is null.
        Intrinsics.checkNotNullParameter(context, "");
        return (MediaRouteChooserDialog) new GuardedDialog(context);
    }
}
