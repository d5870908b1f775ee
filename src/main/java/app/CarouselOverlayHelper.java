package app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.widgets.BTIconView;

/**
 * The steps of the live player's channel carousel (CarouselOverlay), on its views and state: it
 * slides up from its hidden offset (below the screen) to 0 and back, its header lists the genres,
 * and its list shows the current genre's channels with the one that plays in view.
 */
final class CarouselOverlayHelper {
    private static final long ANIMATION_MS = 250;

    private CarouselOverlayHelper() {
    }

    /** Starts hidden below the screen. */
    static void init(CarouselOverlay overlay) {
        overlay.setHiddenTranslationY(overlay.getRootView().getResources().getDisplayMetrics().heightPixels);
        overlay.getOverlayView().setTranslationY(overlay.getHiddenTranslationY());
        overlay.getOverlayView().setVisibility(View.GONE);
        overlay.getHeaderView().setVisibility(View.GONE);
    }

    static void updateVisibility(CarouselOverlay overlay, boolean shown) {
        if (shown) {
            scrollToSelected(overlay);
        } else {
            clearFocus(overlay);
        }
    }

    /** The channels have come: the list takes the loading view's place. */
    static void onChannelsChanged(CarouselOverlay overlay) {
        overlay.getLoadingView().setVisibility(View.GONE);
        overlay.getCarouselView().setVisibility(View.VISIBLE);
        overlay.getChannelList().setVisibility(View.VISIBLE);
    }

    static void animateShow(CarouselOverlay overlay) {
        View view = overlay.getOverlayView();
        view.setVisibility(View.VISIBLE);
        view.animate().cancel();
        view.animate().translationY(0).setDuration(ANIMATION_MS).withEndAction(() -> {
            overlay.onOverlayOpened();
            overlay.reportChannelsOverlay();
            updateVisibility(overlay, true);
        });
    }

    static void animateHide(CarouselOverlay overlay) {
        View view = overlay.getOverlayView();
        view.animate().cancel();
        view.animate().translationY(overlay.getHiddenTranslationY()).setDuration(ANIMATION_MS).withEndAction(() -> {
            view.setVisibility(View.GONE);
            collapse(overlay);
            overlay.onOverlayClosed();
        });
    }

    /** Moves the selection one channel on or back. */
    static void step(CarouselOverlay overlay, boolean forward) {
        ChannelListAdapter adapter = overlay.getChannelAdapter();
        int position = Math.max(0, Math.min(adapter.getItemCount() - 1, getFocusedPosition(overlay) + (forward ? 1 : -1)));
        adapter.selectedPosition = position;
        overlay.getChannelList().scrollToPosition(position);
    }

    /** From the channels the selection may go up to the genres while they can be picked. */
    static boolean canMoveUp(CarouselOverlay overlay) {
        return !overlay.isInputIgnored() && overlay.getGenreIndicator().getVisibility() == View.VISIBLE;
    }

    static boolean canMoveDown(CarouselOverlay overlay) {
        return !overlay.isInputIgnored() && overlay.getHeaderView().getVisibility() == View.VISIBLE;
    }

    /** Opens the genres' list in the header. */
    static void expand(CarouselOverlay overlay) {
        View header = overlay.getHeaderView();
        if (header instanceof RecyclerView && ((RecyclerView) header).getAdapter() == null) {
            ((RecyclerView) header).setAdapter(overlay.getGenreHeader());
        }
        header.setVisibility(View.VISIBLE);
        updateHeader(overlay);
    }

    static void collapse(CarouselOverlay overlay) {
        overlay.getHeaderView().setVisibility(View.GONE);
        updateHeader(overlay);
    }

    /** A drag of the carousel moves it; true while it is on the screen. */
    static boolean handleScroll(CarouselOverlay overlay, float delta) {
        if (overlay.isInputIgnored() || overlay.getOverlayView().getVisibility() != View.VISIBLE) {
            return false;
        }
        translate(overlay, delta);
        return true;
    }

    /** Moves the carousel by delta, between shown (0) and its hidden offset. */
    static void translate(CarouselOverlay overlay, float delta) {
        View view = overlay.getOverlayView();
        view.setTranslationY(Math.max(0, Math.min(overlay.getHiddenTranslationY(), view.getTranslationY() + delta)));
    }

    static void focusChannels(CarouselOverlay overlay) {
        overlay.getChannelList().requestFocus();
    }

    static void focusHeader(CarouselOverlay overlay) {
        overlay.getGenreButton().requestFocus();
    }

    static void onItemFocused(CarouselOverlay overlay, RecyclerView.ViewHolder viewHolder) {
        overlay.getChannelAdapter().selectedPosition = getItemPosition(viewHolder);
    }

    /** Brings the channel that plays into view. */
    static void scrollToSelected(CarouselOverlay overlay) {
        int position = overlay.getChannelAdapter().getNowPlayingPosition();
        if (position >= 0 && position < overlay.getChannelAdapter().getItemCount()) {
            overlay.getChannelList().scrollToPosition(position);
        }
    }

    static void selectCurrentChannel(CarouselOverlay overlay) {
        ChannelListAdapter adapter = overlay.getChannelAdapter();
        if (adapter.getItemCount() > 0) {
            adapter.selectedPosition = adapter.getNowPlayingPosition();
            scrollToSelected(overlay);
        }
    }

    static void scrollBy(CarouselOverlay overlay, int distance) {
        overlay.getChannelList().scrollBy(distance, 0);
    }

    static void resetScroll(CarouselOverlay overlay) {
        overlay.getChannelList().scrollToPosition(0);
    }

    static int getItemPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getBindingAdapterPosition();
    }

    /** Nothing moves on while the player is paused. */
    static void pause(CarouselOverlay overlay) {
        overlay.getHandler().removeCallbacksAndMessages(null);
        overlay.getOverlayView().animate().cancel();
    }

    static void requestFocus(View panel) {
        panel.requestFocus();
    }

    static void clearFocus(CarouselOverlay overlay) {
        overlay.getChannelList().clearFocus();
    }

    static void refreshHeader(CarouselOverlay overlay) {
        overlay.getGenreHeader().notifyDataSetChanged();
    }

    static int getFocusedPosition(CarouselOverlay overlay) {
        int position = overlay.getChannelAdapter().selectedPosition;
        return position >= 0 ? position : overlay.getChannelAdapter().getNowPlayingPosition();
    }

    static void updateLayout(CarouselOverlay overlay) {
        overlay.getChannelList().requestLayout();
    }

    /** The genre badge points down while the genres' list is open, up while it is closed. */
    static void updateHeader(CarouselOverlay overlay) {
        overlay.getGenreIndicator().setIcon(overlay.getHeaderView().getVisibility() == View.VISIBLE
                ? BTIconView.Icon.DOWN : BTIconView.Icon.UP);
    }
}
