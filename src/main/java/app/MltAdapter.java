package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.R;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

import java.util.List;

import o.AssetLauncher;
import o.DiscoveryFeedItem;
import o.FeedItem;
import o.HTTPTask;

/**
 * The row of the more-like-this overlay: the title of each related item. A tap selects the item and opens
 * its details page.
 */
final class MltAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final MltOverlay overlay;
    private final List<? extends FeedItem> items;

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
                AssetLauncher.show((DiscoveryFeedItem) item, "more-like-this", HTTPTask.MLT);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
