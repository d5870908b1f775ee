package player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.R;

import java.util.List;

import core.Carousel;
import o.PlayerData;
import o.VodOverlayController;

/**
 * The episodes panel of a series that slides up over the player. It can be dragged by the player's
 * scroll gestures and settles fully shown or hidden; it has content once a series is bound. A tap
 * on an episode asks the VOD overlay to switch to it.
 */
public final class SeriesOverlay {
    public View rootView;
    private View seriesInfo;
    private RecyclerView episodes;
    private PlayerOverlayController owner;
    private PlayerData series;

    public SeriesOverlay(View view, PlayerOverlayController owner) {
        this.rootView = view.findViewById(R.id.episodes_overlay);
        this.seriesInfo = view.findViewById(R.id.series_info);
        this.episodes = view.findViewById(R.id.series_episodes);
        if (episodes != null) {
            episodes.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        }
        this.owner = owner;
    }

    public boolean isShown() {
        return rootView != null && rootView.isShown();
    }

    public boolean hasContent() {
        return series != null;
    }

    /**
     * Where isTabletLayout is false the controls dim behind the panel; where it is true the panel comes up with the
     * header and footer, as togglePlayerOverlays shows them before it, so they stay, and it peeks below play/pause
     * (collapsed, as the lock's tap that shows the controls leaves it there).
     */
    public void show() {
        if (rootView == null || !hasContent()) {
            return;
        }
        rootView.setTranslationY(0);
        rootView.setVisibility(View.VISIBLE);
        if (!owner.isTabletLayout) {
            owner.onCarouselOverlayShown();
        } else {
            collapse();
        }
    }

    /**
     * The panel goes, however far up it is, as a tap on the picture closes it; hideSeriesOverlay keeps a
     * shown one itself unless hideIfFullyShown. Where isTabletLayout is false the controls come back from their
     * dimming; where it is true they stay as they are, as onSingleTapConfirmed's tap that closes the panel does no more.
     */
    public void hide(boolean hideIfFullyShown) {
        if (rootView == null) {
            return;
        }
        rootView.setVisibility(View.GONE);
        if (!owner.isTabletLayout) {
            owner.refreshOverlay();
        }
    }

    /** Drops to its peek height: the top half of the panel stays on screen (its layout's height: one not laid out yet has none). */
    public void collapse() {
        if (rootView != null) {
            rootView.setTranslationY(rootView.getLayoutParams().height / 2f);
        }
    }

    /** Back at its full height, as a collapse dropped it; a hidden panel stays hidden. */
    public void restore() {
        if (isShown()) {
            rootView.setTranslationY(0);
        }
    }

    public void onOverlaysToggled(boolean overlayShown) {
        if (!overlayShown) {
            hide(false);
        }
    }

    public void swipeUp() {
        show();
    }

    public void swipeDown() {
        hide(true);
    }

    /** Moves the shown panel with the finger, kept between fully up and fully down. */
    public boolean scrollBy(float y) {
        if (!isShown()) {
            return false;
        }
        float translation = Math.max(0, Math.min(rootView.getHeight(), rootView.getTranslationY() - y));
        rootView.setTranslationY(translation);
        return true;
    }

    /** Snaps to fully shown or hidden, whichever half the panel is in. */
    public void settle() {
        if (!isShown()) {
            return;
        }
        if (rootView.getTranslationY() > rootView.getHeight() / 2f) {
            hide(true);
        } else {
            rootView.setTranslationY(0);
        }
    }

    public void bindSeries(PlayerData data) {
        this.series = data;
        if (episodes != null && data.series != null) {
            episodes.setAdapter(new EpisodeAdapter(data.series));
        }
    }

    public void showSeriesInfo() {
        if (seriesInfo != null) {
            seriesInfo.setVisibility(View.VISIBLE);
        }
    }

    public void hideSeriesInfo() {
        if (seriesInfo != null) {
            seriesInfo.setVisibility(View.GONE);
        }
    }

    /** Rebinds the episodes so their watched progress follows the playing one. */
    public void refreshEpisodeProgress() {
        if (episodes != null && episodes.getAdapter() != null) {
            episodes.getAdapter().notifyDataSetChanged();
        }
    }

    public void detach() {
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
        series = null;
    }

    public void release() {
        detach();
        rootView = null;
        seriesInfo = null;
        episodes = null;
    }

    /** The series' episodes by title, with how much of each is watched. */
    private final class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Carousel carousel;
        private final List<Carousel.Item> items;

        EpisodeAdapter(Carousel carousel) {
            this.carousel = carousel;
            this.items = carousel.getItems();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView label = new TextView(parent.getContext());
            label.setPadding(24, 16, 24, 16);
            label.setTextColor(0xFFFFFFFF);
            return new RecyclerView.ViewHolder(label) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Carousel.Item item = items.get(position);
            TextView label = (TextView) holder.itemView;
            label.setText(item.mPercentageWatched > 0 ? item.getTitle() + " (" + item.mPercentageWatched + "%)" : item.getTitle());
            label.setOnClickListener(v -> {
                com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(v);
                hide(true);
                if (owner instanceof VodOverlayController) {
                    ((VodOverlayController) owner).switchToEpisode(carousel, item.getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }
}
