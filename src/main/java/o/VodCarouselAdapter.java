/*
 * Shows a series' episodes in a RecyclerView carousel. One row is expanded with poster,
 * description, badge and play state, and one row may be marked as now playing. setCurrentPosition
 * marks and expands the playing row and restarts progressRunnable. Once a second, that runnable
 * copies the episode's watched percentage and subtitle into its visible holder. The loop restarts
 * when the RecyclerView attaches to a window and stops when it detaches. Tapping a collapsed row
 * moves the expansion there, while tapping the expanded row starts playback through the
 * VodPlayerController if the episode is entitled and unrestricted.
 */
package o;

import androidx.core.content.ContextCompat;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

import java.util.List;

public final class VodCarouselAdapter extends RecyclerView.Adapter<VodCarouselAdapter.VodCarouselViewHolder> {
    private static final String TAG;
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    /**
     * Index of the playing row; -1 means none, which also makes progressRunnable stop instead of
     * reposting.
     */
    private int currentPosition = -1;
    /**
     * Index of the row showing details; -1 until setCurrentPosition runs, so at first no row is
     * expanded.
     */
    private int expandedPosition = -1;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so every post below runs
     * on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * If no holder comes back for currentPosition, as when the row is scrolled away, nothing is
     * updated but the loop still reposts.
     */
    private final Runnable progressRunnable = () -> {
        if (currentPosition != -1 && recyclerView != null) {
            RecyclerView.ViewHolder holder = recyclerView.IconCompatParcelizer(currentPosition);
            if (holder instanceof VodCarouselViewHolder) {
                VodCarouselViewHolder carouselViewHolder = (VodCarouselViewHolder) holder;
                VodSeries.Episode item = this.items.get(currentPosition);
                carouselViewHolder.progressBar.setProgress(item.mPercentageWatched);
                carouselViewHolder.subtitleView.setText(item.getSubtitle());
            }
            // Reposting itself every 1000 ms keeps the loop alive until currentPosition is -1,
            // recyclerView is null, or the callbacks are removed.
            handler.postDelayed(this.progressRunnable, 1000);
        } else {
            handler.removeCallbacksAndMessages(null);
        }
    };
    private final android.view.View.OnAttachStateChangeListener attachStateListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            // Clearing before posting keeps repeated attach events from stacking several loops on
            // the handler.
            handler.removeCallbacksAndMessages(null);
            handler.post(progressRunnable);
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            handler.removeCallbacksAndMessages(null);
        }
    };
    private VodPlayerController timer;
    VodSeries message;
    List<VodSeries.Episode> items;

    public VodCarouselAdapter(VodPlayerController timer, VodSeries message) {
        super();
        this.timer = timer;
        this.message = message;
        this.items = message.getEpisodes();
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        // For example, setCurrentPosition(-1) expands row 0 with nothing marked as playing, while
        // setCurrentPosition(3) expands and highlights row 3.
        expandedPosition = (position == -1) ? 0 : position;
        // Removes any pending run first, so only one progress loop is ever queued.
        handler.removeCallbacksAndMessages(null);
        handler.post(progressRunnable);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // The cast throws ClassCastException unless the RecyclerView uses a LinearLayoutManager.
        layoutManager = (LinearLayoutManager) recyclerView.onPlayFromUri;
        this.recyclerView.addOnAttachStateChangeListener(attachStateListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Uses the stored field, not the parameter, to remove the listener added in
        // onAttachedToRecyclerView.
        this.recyclerView.removeOnAttachStateChangeListener(attachStateListener);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public VodCarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(2131558555, parent, false);
        return new VodCarouselViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VodCarouselViewHolder holder, int position) {
        VodSeries.Episode data = items.get(position);
        boolean isHighlighted = position == currentPosition;

        // A number of -1 drops the prefix; number 4 with title "Pilot" shows "4. Pilot".
        holder.titleView.setText(data.getNumber() == -1 ? data.getTitle() : data.getNumber() + ". " + data.getTitle());
        holder.subtitleView.setText(data.getSubtitle());

        // Items that are not playing prefer the locally stored progress of entitled content.
        int progressValue;
        // The playing row always shows mPercentageWatched, which progressRunnable keeps
        // refreshing. Other rows use the stored progress for the playback GUID if the episode is
        // entitled and a value exists, and fall back to mPercentageWatched otherwise.
        if (!isHighlighted) {
            final Number progress = data.isEntitled()
                    ? WatchProgressStore.getProgress(data.getPlaybackDetails().mPlaybackGuid)
                    : null;
            progressValue = progress != null ? progress.intValue() : data.mPercentageWatched;
        } else {
            progressValue = data.mPercentageWatched;
        }
        holder.progressBar.setProgress(progressValue);

        // Only the expanded row fills and shows the detail views; all others just hide
        // attachedView.
        if (position == expandedPosition) {
            holder.attachedView.setVisibility(View.VISIBLE);
            holder.posterView.setImage(data.getImage());
            holder.descriptionView.setText(data.getDescription().replaceAll("\n+", "\n"));
            // The badge shows for an unentitled deal-of-the-week episode or for any coming-soon
            // episode.
            holder.comingSoonBadge.setVisibility(
                    (data.mDow && !data.isEntitled()) || data.isComingSoon() ? View.VISIBLE : View.GONE);

            if (data.isComingSoon()) {
                holder.comingSoonBadge.setComingSoonLabel();
            }

            // This runs after the coming-soon label, so when both flags are set it is the later
            // label call.
            if (data.mDow) {
                holder.comingSoonBadge.setDealoftheWeekLabel();
            }

            final boolean isEntitled = data.isEntitled();
            // The playing row shows the now-playing text and hides the play button. Any other row
            // resets the entitlement view and shows either the play button (entitled) or the
            // entitlement view (not entitled).
            if (isHighlighted) {
                holder.playbackView.setText(
                    TextResources.getInstance().getNowPlayingText(),
                    EntitlementTextType.ENTITLED_TEXT);
                holder.playbackView.setVisibility(View.VISIBLE);
                holder.playButton.setVisibility(View.GONE);
                holder.selectedBackground.setBackgroundColor(
                        ContextCompat.getColor(holder.selectedBackground.getContext(),
                                2131100601));
            } else {
                holder.playbackView.reset();
                holder.playbackView.setVisibility(isEntitled ? View.GONE : View.VISIBLE);
                holder.playButton.setVisibility(isEntitled ? View.VISIBLE : View.GONE);
                holder.selectedBackground.setBackground(
                        ContextCompat.getDrawable(holder.selectedBackground.getContext(),
                                2131231551));
            }

            holder.playbackView.setEntitled(isEntitled);
        } else {
            holder.attachedView.setVisibility(View.GONE);
        }

        // The listener captures position and data at bind time and compares them with the current
        // expandedPosition when tapped.
        holder.itemView.setOnClickListener(v -> {
            ViewInstrumentation.onClick(v);
            if (position == expandedPosition) {
                if (data.isEntitled() && data.getRestriction() == null) {
                    // currentPosition of -1 means no episode of this series is playing in the
                    // carousel, which selects the analytics trigger text.
                    String trigger = (currentPosition == -1) ? "Playing episode from different series" : "Playing episode from same series";
                    SeriesUtils.trackEvent(AnalyticsAction.PLAY_VOD, "player-carouselOverlay", ScreenName.PLAYER, data.getEntityType(), data, trigger, position);
                    PlayerOverlayManager stateManager = PlayerOverlayManager.instance;
                    // Dismisses the overlay's popup, if one exists, before playback starts.
                    if (stateManager != null && stateManager.popupWindow != null) {
                        PopupWindow popup = stateManager.popupWindow;
                        if (popup != null) {
                            popup.dismiss();
                        }
                    }
                    timer.startTimer(message, data.getPlayRequest());
                } else {
                    Log.d(TAG, "Either content is not entitled or playable only on STB, thus returning back and doing nothing");
                }
            } else {
                // Both the old and the new row are rebound, so the old one collapses and the new
                // one fills its details.
                int prevPosition = expandedPosition;
                expandedPosition = position;
                notifyItemChanged(prevPosition);
                notifyItemChanged(expandedPosition);
                // Posting to recyclerView runs ScrollToPositionRunnable after the current click
                // handling returns.
                recyclerView.post(new ScrollToPositionRunnable(this, position));
            }
        });
    }

    /**
     * Looks up each row's child views once, when the view holder is created.
     */
    public static final class VodCarouselViewHolder extends RecyclerView.ViewHolder {
        View attachedView;
        TextView titleView;
        TextView subtitleView;
        TextView descriptionView;
        PosterImageView posterView;
        ProgressBar progressBar;
        EntitlementView playbackView;
        LinearLayout selectedBackground;
        View playButton;
        ContentBadgeView comingSoonBadge;

        public VodCarouselViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.episode_name_text_view);
            subtitleView = itemView.findViewById(R.id.episode_artist_text_view);
            progressBar = itemView.findViewById(R.id.episode_progress_bar);
            attachedView = itemView.findViewById(R.id.attachedView);
            posterView = itemView.findViewById(R.id.poster_view);
            playbackView = itemView.findViewById(R.id.entitlement_view);
            descriptionView = itemView.findViewById(R.id.description);
            playButton = itemView.findViewById(R.id.playbutton);
            selectedBackground = itemView.findViewById(R.id.layout);
            comingSoonBadge = itemView.findViewById(R.id.coming_soon_badge);
        }
    }

    static {
        // Tag for the debug log written when a tap on the expanded row does nothing.
        TAG = "VodPlayerCarouselAdapterTab";
    }
}
