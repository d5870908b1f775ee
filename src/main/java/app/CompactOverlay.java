/*
 * Shows a channel carousel in a popup anchored to a view, sized as fractions of the screen. The
 * header toggles the popup's list between a genre list and the channel list of the selected genre,
 * reusing one window that is resized to fit its content. Each show builds a new PopupWindowHelper,
 * and release clears the shared PopupWindowHelper.instance along with both adapters. setGenres
 * must run before show, getHeaderTitle or setSelectedGenre, since only setGenres creates
 * genreAdapter.
 */
package app;

import com.bt.tve.otg.R;
import o.Channel;
import o.LinearPlayerCarouselAdapter;
import o.LinearPlayerCarouselOverlayController;
import com.bt.tve.otg.TVEApplication;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.widgets.BTIconView;

import java.util.List;

public final class CompactOverlay extends BasePlayerOverlay
        implements PopupWindowHelper.OverlayListener {
    private static final String TAG = "LinearPlayerCarouselOverlayTab";
    private final View anchor;
    /**
     * Replaced with a new helper on every call to show.
     */
    PopupWindowHelper popup;
    /**
     * Created lazily by show or setChannels; its focusedPosition marks the channel row to
     * highlight.
     */
    LinearPlayerCarouselAdapter channelAdapter;
    private GenreAdapter genreAdapter;
    /**
     * Width is 38% of the screen width, truncated: on a 1080-pixel-wide screen, 1080 * 0.38 =
     * 410.4 gives 410.
     */
    private final int popupWidth;
    /**
     * Height is 51% of the screen height, truncated: on a 1920-pixel-high screen, 1920 * 0.51 =
     * 979.2 gives 979.
     */
    private final int popupHeight;

    public CompactOverlay(LinearPlayerCarouselOverlayController context, View anchor) {
        super(context);
        this.anchor = anchor;

        this.popupWidth = (int) (TVEApplication.getInstance().screenWidth * 0.38f);
        this.popupHeight = (int) (TVEApplication.getInstance().screenHeight * 0.51f);
    }

    @Override
    final void onGenreSelected(String genreName) {
        Log.d(TAG, "onOverlayHeaderItemSelection, genreName=" + genreName);
        popup.overlay.getContentView().findViewById(R.id.overlay_list_divider).setVisibility(View.GONE);
        popup.overlay.titleText.setText(getHeaderTitle());
        ((BTIconView) popup.overlay.adView).setIcon(BTIconView.Icon.DOWN);
        final List<Channel> channels = getChannelsForGenre(genreName);
        Log.d(TAG, "setChannelAdapter");
        // Focus goes to the current channel's index in the new list, or 0 when it is not there.
        channelAdapter.focusedPosition = findCurrentChannelPosition(channels);
        if (channelAdapter.focusedPosition == -1) {
            channelAdapter.focusedPosition = 0;
        }
        channelAdapter.items = channels;

        final PopupWindowHelper manager = popup;
        manager.overlay.setAdapter(channelAdapter, false);
        // The window shrinks to its content but never grows past the helper's height limit. With
        // content 600 and a limit of 979, height is 600. If the window was 979 high, posY moves
        // down by 379.
        final int height = Math.min(manager.overlay.measureContentHeight(), manager.overlayHeight);
        final OverlayPopupWindow window = manager.overlay;
        // Keep the bottom edge in place while the height changes.
        window.update(window.posX, window.posY + (window.getHeight() - height), window.getWidth(), height);
        manager.updateVerticalPosition();
        scrollToCurrentChannel();
    }

    @Override
    final void release() {
        final PopupWindowHelper manager = PopupWindowHelper.instance;
        if (manager != null) {
            final OverlayPopupWindow window = manager.overlay;
            if (window != null) {
                final RecyclerView list = window.recyclerView;
                if (list != null) {
                    list.setAdapter(null);
                }
                PopupWindowHelper.instance.overlay = null;
            }

            PopupWindowHelper.instance = null;
        }

        genreAdapter = null;
        channelAdapter = null;
    }

    @Override
    public final void onOverlayShown() {
    }

    @Override
    public final void onOverlayDismissed() {
    }

    @Override
    public final void onPopupScrolled() {
    }

    @Override
    public final void show() {
        if (channelAdapter == null) {
            channelAdapter = new LinearPlayerCarouselAdapter(this);
        }

        final String genreName = getCurrentGenre();
        final List<Channel> channels = getChannelsForGenre(genreName);

        channelAdapter.items = channels;
        channelAdapter.focusedPosition = findCurrentChannelPosition(channels);
        if (channelAdapter.focusedPosition == -1) {
            channelAdapter.focusedPosition = 0;
        }
        genreAdapter.selectedGenre = genreName;

        popup = new PopupWindowHelper(this, true);
        final boolean showing = popup.show(channelAdapter, anchor, true, popupWidth, popupHeight, true, getHeaderTitle(), false);
        if (showing) {
            final OverlayPopupWindow header = popup.overlay;
            if (header != null) {
                final View parent = (View) header.recyclerView.getParent();
                // The background is set on the list's parent view, not on the list itself.
                parent.setBackgroundResource(R.drawable.carousel_popup_background);
            }

            /*
            With only one genre there is no genre list to browse to,
            so the header row is disabled and does nothing on click.
            */
            if (genreAdapter != null && genreAdapter.getItemCount() == 1) {
                header.headerView.setOnClickListener(null);
                header.headerView.setEnabled(false);
                header.getContentView().findViewById(R.id.overlay_ad).setVisibility(View.GONE);
            }
        }

        // Runs even when the popup did not show; the scroll helper skips a null window.
        scrollToCurrentChannel();

        super.onShown();
    }

    @Override
    public final boolean isShowing() {
        // Each reference is checked in turn, so this returns false before show and after release.
        return popup != null && popup.overlay != null && popup.overlay.isShowing();
    }

    @Override
    public final void hide(boolean toHome) {
        // Dismisses the window but keeps the helper. The channel list is dropped, and show fills
        // it again.
        if (popup != null) {
            final PopupWindow window = popup.overlay;
            if (window != null) {
                window.dismiss();
            }
        }
        if (channelAdapter != null) {
            channelAdapter.items = null;
        }
    }

    @Override
    public final void setGenres(List<String> genreList) {
        if (genreAdapter == null) {
            genreAdapter = new GenreAdapter(this, genreList);
        }
    }

    @Override
    public final void setChannels(List<Channel> channels) {
        if (channelAdapter == null) {
            channelAdapter = new LinearPlayerCarouselAdapter(this);
        }
        channelAdapter.items = channels;
        channelAdapter.focusedPosition = getCurrentChannelPosition();
        if (channelAdapter.focusedPosition == -1) {
            channelAdapter.focusedPosition = 0;
        }
    }

    @Override
    public final void setSelectedGenre(String genreName) {
        genreAdapter.selectedGenre = genreName;
    }

    /* Header text naming the selected genre. */
    private String getHeaderTitle() {
        return anchor.getContext().getString(R.string.carousel_genre_title, genreAdapter.selectedGenre);
    }

    private void scrollToCurrentChannel() {
        // A negative position means there is no current channel, so no scroll happens.
        if (getCurrentChannelPosition() >= 0) {
            final PopupWindowHelper manager = popup;
            final int position = getCurrentChannelPosition();
            final OverlayPopupWindow window = manager.overlay;
            if (window != null) {
                // Posting defers the scroll to the view's message queue, so it runs after the
                // adapter change has been laid out.
                window.recyclerView.post(new ScrollToPositionTask(window, position));
            }
        }
    }

    /**
     * Searches linearly for the first channel whose number matches the current one. With numbers
     * [101, 102, 103] and current 102, it returns 1. It returns 0 when there is no match or the
     * list is empty.
     */
    private int findCurrentChannelPosition(List<Channel> channels) {
        final int currentChannel = getCurrentChannelNumber();
        int position = 0;

        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).channelNumber == currentChannel) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    public final void onOverlayCancelled() {
        // Cancelling the popup closes the whole overlay through the base class.
        close();
    }

    @Override
    public final void onHeaderClicked () {
        final OverlayPopupWindow header = popup.overlay;
        if (header != null) {
            final View icon = header.auxiliaryView;
            if (icon != null && icon.isShown()) {
                showChannelList();
                return;
            }
        }
        if (GenreAdapter.class.isInstance(popup.overlay.recyclerView.getAdapter())) {
            showChannelList();
        } else {
            /*Show top level genre list.*/
            final OverlayPopupWindow window = popup.overlay;
            window.recyclerView.setVisibility(View.VISIBLE);
            window.footerView.setVisibility(View.GONE);
            window.auxiliaryView.setVisibility(View.GONE);
            popup.overlay.getContentView().findViewById(R.id.overlay_list_divider).setVisibility(View.GONE);
            /*Header shows the selected genre with the arrow pointing up.*/
            popup.overlay.titleText.setText(getHeaderTitle());
            ((BTIconView) popup.overlay.adView).setIcon(BTIconView.Icon.UP);
/*Set adapter of top level genre list.*/
            popup.overlay.setAdapter(genreAdapter, false);
/*Scroll to the current genre.*/
            final PopupWindowHelper manager = popup;
            // Scrolls to the selected genre, so the list opens at the genre whose channels were
            // being shown.
            final int position = genreAdapter.getSelectedGenrePosition();
            final OverlayPopupWindow current = manager.overlay;
            if (current != null) {
                current.recyclerView.post(new ScrollToPositionTask(current, position));
            }
        }
    }

    private void showChannelList () {
        // Does the same resize as onGenreSelected but shows the divider. It keeps the channel
        // adapter's existing items instead of reloading them for a genre.
        final OverlayPopupWindow window = popup.overlay;
        window.recyclerView.setVisibility(View.VISIBLE);
        window.footerView.setVisibility(View.GONE);
        window.auxiliaryView.setVisibility(View.GONE);
        popup.overlay.getContentView().findViewById(R.id.overlay_list_divider).setVisibility(View.VISIBLE);

        popup.overlay.titleText.setText(getHeaderTitle());
        ((BTIconView) popup.overlay.adView).setIcon(BTIconView.Icon.DOWN);

        final PopupWindowHelper manager = popup;
        manager.overlay.setAdapter(channelAdapter, false);
        // The height is clamped to the helper's limit, and the bottom edge stays fixed as in
        // onGenreSelected.
        final int height = Math.min(manager.overlay.measureContentHeight(), manager.overlayHeight);
        final OverlayPopupWindow resized = manager.overlay;
        resized.update(resized.posX, resized.posY + (resized.getHeight() - height), resized.getWidth(), height);
        manager.updateVerticalPosition();
        /*Scroll to the current channel.*/
        final PopupWindowHelper current = popup;
        final int position = getCurrentChannelPosition();
        final OverlayPopupWindow currentWindow = current.overlay;
        if (currentWindow != null) {
            currentWindow.recyclerView.post(new ScrollToPositionTask(currentWindow, position));
        }
    }
}
