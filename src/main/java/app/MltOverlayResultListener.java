/*
 * Receives the result of a MoreLikeThisAsyncTask for one MltOverlay. On success it stores the
 * results as the overlay's items and marks the overlay expanded only if there are any. On error it
 * clears the selection and collapses the overlay.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import com.bt.tv.common.reporting.Log;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import o.ConnectivityProvider;
import o.FeedItem;
import o.MoreLikeThisAsyncTask;

public final class MltOverlayResultListener implements MoreLikeThisAsyncTask.Callback {
    private MltOverlay owner;

    public MltOverlayResultListener(MltOverlay overlay) {
        this.owner = overlay;
    }

    @Override
    public final void onSuccess(FeedItem[] results) {
        Intrinsics.checkNotNullParameter(results, "");
        MltOverlay overlay = this.owner;
        // Copying first means later writes to the results array do not reach the list stored on
        // the overlay.
        Object[] copy = Arrays.copyOf(results, results.length);
        Intrinsics.checkNotNullParameter(copy, "");
        List list;
        // An empty result stores the shared empty list instead of wrapping the empty copy.
        if (copy.length > 0) {
            Intrinsics.checkNotNullParameter(copy, "");
            list = Arrays.asList(copy);
            Intrinsics.checkNotNullExpressionValue(list, "");
        } else {
            list = java.util.Collections.emptyList();
        }

        MltOverlay.setItems(overlay, list);
        overlay = this.owner;
        final Collection items = (Collection)MltOverlay.getItems(overlay);
        // Three results set expanded to true; zero results set it to false.
        MltOverlay.setExpanded(overlay, items != null && !items.isEmpty());
    }

    @Override
    public final void onError(ConnectivityProvider error) {
        Intrinsics.checkNotNullParameter(error, "");
        Log.d(MltOverlay.getTag(), "No MLT items returned");
        // The stored items are left as they were; only the selection and the expanded flag change.
        MltOverlay.resetSelection(this.owner);
        MltOverlay.setExpanded(this.owner, false);
    }
}
