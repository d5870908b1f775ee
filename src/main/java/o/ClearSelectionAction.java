/*
 * Takes a DownloadsFragment out of selection mode when a check result arrives. It empties the
 * selected items, sets the selection bar's count to 0, removes its listener and hides it, turns
 * off the adapter's selection mode and redraws, then refreshes the item at the index given at
 * construction.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.bt.tv.common.reporting.Log;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ClearSelectionAction extends Lambda implements Function1 {
    private DownloadsFragment controller;
    private int index;

    @Override
    public final Object invoke(Object f) {
        CheckResult obj = (CheckResult) f;
        // The selection is emptied first, so the count of 0 and the redraw below both reflect an
        // empty selection.
        DownloadsFragment.getSelectedItems(controller).clear();
        DownloadsFragment.onSelectionCleared(controller);
        SelectionBar selectionBar = DownloadsFragment.getSelectionBar(controller);
        if (selectionBar != null) {
            selectionBar.setCount(0);
        }
        SelectionBar selectionBar2 = DownloadsFragment.getSelectionBar(controller);
        if (selectionBar2 != null) {
            selectionBar2.setListener(null);
        }
        View selectionBarView = DownloadsFragment.getSelectionBar(controller);
        if (selectionBarView != null) {
            selectionBarView.setVisibility(View.GONE);
        }
        DownloadsAdapter adapter = DownloadsFragment.getAdapter(controller);
        if (adapter == null) {
            Intrinsics.checkNotNull("");
            adapter = null;
        }
        // The flag is set before notifyDataSetChanged so every row rebound by that call sees
        // selection mode off.
        adapter.selectionMode = false;
        Log.d(DownloadsAdapter.TAG, "Notifying changed for selection");
        adapter.notifyDataSetChanged();
        // The single item at index is refreshed after the full notify.
        DownloadsFragment.refreshItem(controller, index);
        return Unit.INSTANCE;
    }

    ClearSelectionAction(DownloadsFragment concurrentServerCheckController, int baseURL) {
        super(1);
        controller = concurrentServerCheckController;
        index = baseURL;
    }
}
