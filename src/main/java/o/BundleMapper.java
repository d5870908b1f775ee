/*
 * Converts a CommandEntry into an Android Bundle, writing each field under its CommandEntry key
 * only when it differs from its default, so a reader should treat a missing key as the default.
 * For example, a null command and uri, code -1, both ids 0, empty extras and enabled true together
 * produce an empty Bundle.
 */
package o;

import android.net.Uri;
import android.os.Bundle;

public final class BundleMapper implements Converter {
    @Override // o.Converter
    public final Object apply(Object obj) {
        CommandEntry entry = (CommandEntry) obj;
        Bundle bundle = new Bundle();
        Command command = entry.command;
        if (command != null) {
            // The nested command is stored as a Bundle of its own, built by toBundle.
            bundle.putBundle(CommandEntry.KEY_COMMAND, command.toBundle());
        }
        int i = entry.code;
        if (i != -1) {
            bundle.putInt(CommandEntry.KEY_CODE, i);
        }
        int i2 = entry.primaryId;
        if (i2 != 0) {
            bundle.putInt(CommandEntry.KEY_PRIMARY_ID, i2);
        }
        int i3 = entry.secondaryId;
        if (i3 != 0) {
            bundle.putInt(CommandEntry.KEY_SECONDARY_ID, i3);
        }
        CharSequence label = entry.label;
        CharSequence emptyLabel = "";
        if (label != emptyLabel) {
            bundle.putCharSequence(CommandEntry.KEY_LABEL, label);
        }
        if (!entry.extras.isEmpty()) {
            bundle.putBundle(CommandEntry.KEY_EXTRAS, entry.extras);
        }
        Uri uri = entry.uri;
        if (uri != null) {
            bundle.putParcelable(CommandEntry.KEY_URI, uri);
        }
        boolean z = entry.enabled;
        // Only a false flag is written; true is left implicit by the absence of the key.
        if (!z) {
            bundle.putBoolean(CommandEntry.KEY_ENABLED, z);
        }
        return bundle;
    }
}
