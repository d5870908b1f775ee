/*
 * Runs with the result of deleting the ticked downloads; the ticked count is used only in the log
 * line. If the adapter is still in selection mode, it leaves that mode through the fragment's back
 * handling. A failure shows the result's error, and a success selects the first row.
 */
package o;

import com.bt.tv.common.reporting.Log;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/** After the ticked downloads are deleted: edit mode ends and the list is loaded again. */
final class DownloadFragment$DeleteCallback extends Lambda implements Function1 {
    private final DownloadFragment fragment;
    private final int selected;

    DownloadFragment$DeleteCallback(DownloadFragment fragment, int selected) {
        super(1);
        this.fragment = fragment;
        this.selected = selected;
    }

    @Override
    public Object invoke(Object value) {
        // The argument must be a DownloadResult, or the cast throws.
        DownloadResult result = (DownloadResult) value;
        Log.d(DownloadFragment.access$getTAG$cp(), "Deleted " + selected + " downloads: " + result.success);
        DownloadAdapter adapter = DownloadFragment.access$getAdapter$p(fragment);
        if (adapter != null && adapter.selectionMode) {
            fragment.handleBackPressed();
        }
        // Only the success branch checks isAdded; the error branch runs even on a detached
        // fragment.
        if (!result.success) {
            DownloadFragment.access$showError(fragment, result.error);
        } else if (fragment.isAdded()) {
            DownloadFragment.access$selectItemAt(fragment, 0);
        }
        return Unit.INSTANCE;
    }
}
