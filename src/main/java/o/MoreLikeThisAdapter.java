/*
 * Adapter that shows one packshot per discovery feed item. Tapping a packshot, or calling open,
 * posts a runnable on a main-looper handler. That runnable opens the asset's details only while
 * MainActivity is the current activity; otherwise it re-posts the pending runnable every 100 ms.
 * The pendingOpen field is shared between the tap listener, open and openAssetWhenReady, so a
 * newer tap replaces what gets retried or removed. The recycler saved on attach becomes each
 * packshot's overflow context.
 */
package o;

import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;

import app.EventLog;
import app.PageTracker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.MainActivity;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

import java.util.List;

public final class MoreLikeThisAdapter extends RecyclerView.Adapter {
    private final MoreLikeThisBinder binder;
    /**
     * The caller's list is held by reference; bind and getItemCount read it on every call.
     */
    private final List<DiscoveryFeedItem> items;
    private Handler handler;
    /**
     * Holds only the most recently posted open runnable. openAssetWhenReady reschedules or removes
     * whatever this holds at that moment, which need not be the runnable currently running.
     */
    private Runnable pendingOpen;
    /**
     * Set only in onAttachedToRecyclerView.
     */
    private RecyclerView recycler;
    private final String title;

    public MoreLikeThisAdapter(MoreLikeThisBinder moreLikeThisBinder, List<? extends DiscoveryFeedItem> items, String title) {
        this.binder = moreLikeThisBinder;
        this.items = (List<DiscoveryFeedItem>) items;
        this.title = title;
        // The main looper makes every open attempt and retry run on the UI thread, whichever
        // thread builds the adapter.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recycler = recyclerView;
    }

    public static final class PackshotViewHolder extends RecyclerView.ViewHolder {
        final PackshotView packshot;

        public PackshotViewHolder(View view) {
            super(view);
            BoundView bound = ViewBinder.bind(view, R.layout.more_like_this_packshot);
            // The bound result must be a PackshotView, or this cast throws.
            this.packshot = (PackshotView) bound;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PackshotViewHolder packshotViewHolder2 = (PackshotViewHolder) viewHolder;
        DiscoveryFeedItem asset = this.items.get(position);
        packshotViewHolder2.packshot.setPackshot(asset, this.title);
        packshotViewHolder2.packshot.setTitle(asset.getTitle());
        packshotViewHolder2.packshot.setOverflowContext(this.recycler);
        // The asset and position are captured when the holder is bound, not when it is tapped.
        packshotViewHolder2.packshot.setOnPackshotClickListener(view -> {
            ViewInstrumentation.onClick(view);
            Runnable runnable = () -> openAssetWhenReady(asset, position, this);
            // Stored before posting so openAssetWhenReady can re-post or remove this same
            // runnable.
            this.pendingOpen = runnable;
            this.handler.post(runnable);
        });
    }

    /** Opens the asset as a packshot's tap does, once the main screen is in front (the VOD player's more like this, app/MltAdapter) */
    public final void open(DiscoveryFeedItem asset, int i) {
        // Same path as a tap, but without the click instrumentation.
        this.pendingOpen = () -> openAssetWhenReady(asset, i, this);
        this.handler.post(this.pendingOpen);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.more_like_this_packshot, viewGroup, false);
        return new PackshotViewHolder(itemView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    // Opens the asset once the current activity is MainActivity, otherwise retries after 100 ms.
    public static void openAssetWhenReady(DiscoveryFeedItem asset, int i, MoreLikeThisAdapter moreLikeThisAdapter) {
        try {
            // The dispatch result is cast to BaseActivity, so a value of another type throws. Only
            // a MainActivity passes; any other activity, or null, falls through to the retry.
            if ((BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                    -1991544025, 1991544027,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815) instanceof MainActivity) {
                HTTPTask task = HTTPTask.MLT;
                EventLog.log(new StringBuilder("AssetLauncher - ").append("show").toString());
                // Records an asset-details view with source "more-like-this" and the MLT task
                // before the asset is shown.
                PageTracker.trackAssetOpen(Page.ASSET_DETAILS, "more-like-this", task, null, asset);
                AssetLauncher.show(asset, "more-like-this");
                // Removes any queued run of pendingOpen. For taps A then B queued together, A
                // opens and B's runnable is dropped.
                moreLikeThisAdapter.handler.removeCallbacks(moreLikeThisAdapter.pendingOpen);
                return;
            }
            // Re-posts pendingOpen, not necessarily this call's asset, 100 ms later, and keeps
            // doing so until MainActivity is current.
            moreLikeThisAdapter.handler.postDelayed(moreLikeThisAdapter.pendingOpen, 100L);
        } catch (Throwable thrown) {
            // Rethrows reflection exceptions unchanged without declaring them. The
            // RuntimeException return type only lets the caller write throw.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked, so the original Throwable propagates as it is.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
