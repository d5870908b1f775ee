/*
 * Result listener that takes a DownloadItem out of a ResultHolder and, when the item is non-null,
 * gives the handler a copy of the stored arguments with the item added under "download_item".
 */
package app;

import android.os.Bundle;

public final class DownloadItemForwarder implements ResultListener {
    private BundleHandler handler;
    private Bundle arguments;

    public DownloadItemForwarder(BundleHandler handler, Bundle arguments) {
        this.handler = handler;
        this.arguments = arguments;
    }

    @Override
    public final void onResult(Object result) {
        BundleHandler bundleHandler = this.handler;
        Bundle bundle = this.arguments;
        // The result must be a ResultHolder whose value is a DownloadItem or null, otherwise a
        // cast throws.
        DownloadItem item = (DownloadItem) ((ResultHolder) result).value;
        if (item != null) {
            // The copy leaves the stored arguments unchanged, so each result starts from the same
            // Bundle; a null item sends nothing.
            Bundle bundle2 = new Bundle(bundle);
            bundle2.putParcelable("download_item", item);
            bundleHandler.handleBundle(bundle2);
        }
    }
}
