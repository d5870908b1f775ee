package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.R;
import com.bt.tve.otg.util.AppState;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

import java.util.ArrayList;
import java.util.List;

import o.DiscoveryFeedItem;
import o.FeedItem;
import o.MoreLikeThisAdapter;

/**
 * The row of the more-like-this overlay: the title of each related item. A tap selects the item, leaves the
 * player and opens the item's details page.
 */
final class MltAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final MltOverlay overlay;
    private final List<? extends FeedItem> items;
    private final MoreLikeThisAdapter pages = new MoreLikeThisAdapter(null, new ArrayList<>(), "more-like-this");

    MltAdapter(MltOverlay overlay, List<? extends FeedItem> items) {
        this.overlay = overlay;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mlt_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedItem item = items.get(position);
        ((TextView) holder.itemView).setText(item.getTitle());
        holder.itemView.setSelected(position == overlay.selectedPosition);
        holder.itemView.setOnClickListener(view -> {
            ViewInstrumentation.onClick(view);
            overlay.selectedPosition = holder.getBindingAdapterPosition();
            MltOverlay.onItemClick();
            notifyDataSetChanged();
            if (item instanceof DiscoveryFeedItem) {
                // the player leaves, as at the end of its content, and the page opens in the main screen once that is
                // in front, as the details page's more like this opens it
                ((PlayerFragment) AppState.getInstance().playerActivity.playerFragment).exitPlayer(false, "MLT item selected");
                pages.open((DiscoveryFeedItem) item, overlay.selectedPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
