package o;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

import core.Carousel;

import java.util.List;

/**
 * The episodes of one series in the series carousel: the playing one is marked, and a tap picks
 * one to play.
 */
final class SeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Carousel seriesData;
    /** The listed episodes, those of seriesData */
    List<Carousel.Item> items;
    /** The playing episode, -1 when this series is not the one that plays. */
    int playingPosition = -1;
    private final CarouselOverlay overlay;
    private final SeriesSelectionListener listener;

    SeriesAdapter(CarouselOverlay overlay, Carousel seriesData, SeriesSelectionListener listener) {
        this.overlay = overlay;
        this.seriesData = seriesData;
        this.listener = listener;
        this.items = seriesData.getItems();
    }

    /** The tablet's popup list (SeriesPresenter): no carousel view takes its rows. */
    SeriesAdapter(AndroidSystemTimer presenter, Carousel seriesData) {
        this(null, seriesData, new SeriesSelectionListener(presenter));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView title = new TextView(parent.getContext());
        title.setPadding(24, 16, 24, 16);
        return new RecyclerView.ViewHolder(title) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Carousel.Item episode = items.get(position);
        TextView title = (TextView) holder.itemView;
        title.setText(episode.getNumberedTitle());
        title.setSelected(position == playingPosition);
        if (overlay != null) {
            overlay.attachItem(holder);
        }
        title.setOnClickListener(view -> {
            ViewInstrumentation.onClick(view);
            listener.onEpisodeSelected(seriesData, episode);
        });
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
