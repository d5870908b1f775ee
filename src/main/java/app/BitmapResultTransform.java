/*
 * Turns a browse result into a future holding the items' artwork bitmaps. Each item either starts
 * a bitmap load or records a null request. One shared BitmapCompletionTask, given the counter,
 * items, requests and output future, then runs once per item, either directly or when that item's
 * load completes.
 */
package app;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class BitmapResultTransform implements AsyncTransform {
    public final MediaBrowserClient client;

    public BitmapResultTransform(MediaBrowserClient client) {
        this.client = client;
    }

    @Override
    public final ResultFuture apply(Object obj) {
        MediaBrowserClient browserClient = this.client;
        BrowseResult result = (BrowseResult) obj;
        if (result == null) {
            throw new NullPointerException("LibraryResult must not be null");
        }
        final SettableResultFuture future = SettableResultFuture.create();
        if (result.resultCode == 0 && result.value != null) {
            final ItemList items = (ItemList) result.value;
            if (items.isEmpty()) {
                future.set(new ArrayList());
                return future;
            }
            final List requests = new ArrayList();
            // When the output future completes, the collected requests are handed to
            // finishBitmapRequests together with it.
            future.addListener(() -> MediaBrowserClient.finishBitmapRequests(future, requests), InlineExecutor.INSTANCE);
            final AtomicInteger counter = new AtomicInteger(0);
            final Runnable task = new BitmapCompletionTask(browserClient, counter, items, requests, future);
            for (int i = 0; i < items.size(); i++) {
                ItemMetadata metadata = ((BrowseItem) items.get(i)).metadata;
                if (metadata.artwork == null) {
                    // The null entry keeps requests aligned by index with items, and the task runs
                    // at once since there is no load to wait for.
                    requests.add(null);
                    task.run();
                } else {
                    ResultFuture<Bitmap> request = browserClient.session.bitmapLoader.loadBitmap(metadata.artwork);
                    requests.add(request);
                    request.addListener(task, InlineExecutor.INSTANCE);
                }
            }
        } else {
            // A non-zero result code or a missing value gives a null result rather than an error.
            future.set(null);
        }
        return future;
    }
}
