/*
 * Drives a carousel overlay on the video player: it picks a presenter for phone or larger layouts,
 * keeps loaded carousels in a map by id, and forwards playback events to the presenter. An
 * isActive flag, set by activate and cleared by deactivate or destroy, gates data binding,
 * playback callbacks, hiding and fling handling. destroy also cancels any pending load task and
 * drops the presenter, so methods that reach the presenter must not run after it. User actions
 * from the presenter go back to the host through openDetails, playContent and closeOverlay.
 */
package app;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;

import android.view.View;

import com.bt.tv.common.reporting.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VodPlayerCarouselOverlayController extends PlayerOverlayController implements CarouselOverlayLoader.Callback {
    static final String TAG = "VodPlayerCarouselOverlayController";
    private boolean isActive;
    ContentCertificate certificate;
    Carousel currentMessage;
    CarouselOverlayLoadTask pendingTask;
    /**
     * Carousels keyed by id; onCarouselLoaded and onDataLoaded add entries, and onCarouselChanged
     * removes the presenter's current one.
     */
    final Map<String, Carousel> messagesById = new HashMap();
    CarouselOverlayPresenter presenter;
    int selectedIndex = -1;
    String sessionId;
    final CarouselOverlayHost context;

    public VodPlayerCarouselOverlayController(View view, CarouselOverlayHost context) {
        this.context = context;
        // A boolean resource decides which presenter layout is used.
        if (TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone)) {
            this.presenter = new ExpandedCarouselPresenter(view, this);
        } else {
            // Non-phone layouts hide a view found by a raw id and anchor the compact presenter on
            // the play overlay button.
            view.findViewById(2131363072).setVisibility(View.GONE);
            this.presenter = new CompactCarouselPresenter(this, view.findViewById(R.id.player_play_overlay_button));
        }
    }

    @Override
    public final void onCarouselLoaded(Carousel message) {
        this.messagesById.put(message.getId(), message);
        // Map is updated even while hidden; the presenter receives the carousel only while it is
        // showing.
        if (this.presenter.isShowing()) {
            this.presenter.addCarousel(message);
        }
    }

    @Override
    public final void onCarouselChanged(CarouselChange message) {
        // Removes the entry under the presenter's current carousel id, not an id taken from the
        // change.
        this.messagesById.remove(this.presenter.getCurrentCarousel().id);
        if (this.presenter.isShowing()) {
            this.presenter.applyChange(message);
        }
    }

    @Override
    public final void onDataLoaded(Object result) {
        // Results that arrive while inactive are dropped, so certificate, session, carousel and
        // selection keep their earlier values.
        if (this.isActive) {
            int indexOf;
            int i;
            CarouselOverlayData data = (CarouselOverlayData) result;
            this.certificate = data.certificate;
            this.currentMessage = data.carousel;
            this.sessionId = data.sessionId;
            Carousel carousel = data.carousel;
            List<Carousel.Item> items = carousel.getItems();
            CarouselContent content = data.content;
            CarouselTile tile = null;
            if (content instanceof CarouselTile) {
                tile = (CarouselTile) content;
            }
            // Yields -1 when the content is not a tile, leaving tile null, or when no item equals
            // the tile.
            indexOf = items.indexOf(tile);
            if (indexOf == -1 && tile != null) {
                // Fall back to matching the selected tile by its id.
                content = data.content;
                if (content instanceof CarouselTile) {
                    tile = (CarouselTile) content;
                }
                String id = tile.getId();
                i = 0;
                // Example: items with ids a, b and c and a tile with id b give index 1; no match
                // leaves -1.
                for (Carousel.Item item : carousel.getItems()) {
                    if (item.getId().equals(id)) {
                        indexOf = i;
                        break;
                    }
                    i++;
                }
            }
            // Stays -1 when neither lookup finds the tile.
            this.selectedIndex = indexOf;
            this.messagesById.put(this.currentMessage.getId(), this.currentMessage);
            // Bound only after the selection and map are updated, so the presenter's data is set
            // before it binds.
            this.presenter.bind(data);
        }
    }

    @Override
    public final void onPlaybackStarted() {
        if (this.isActive) {
            this.presenter.onPlaybackStarted();
        }
    }

    @Override
    public final void onBufferingChanged(boolean buffering) {
        if (this.isActive) {
            this.presenter.onBufferingChanged(buffering);
        }
    }

    @Override
    public final void activate() {
        this.isActive = true;
        this.presenter.onActivated();
    }

    @Override
    public final void deactivate() {
        this.isActive = false;
        this.presenter.onDeactivated();
    }

    @Override
    public final boolean isShowing() {
        // Reports hidden whenever inactive, without asking the presenter.
        return this.isActive ? this.presenter.isShowing() : false;
    }

    @Override
    public final void hideIfShowing() {
        if (this.isActive && this.isActive && this.presenter.isShowing()) {
            this.presenter.hide();
        }
    }

    @Override
    public final boolean handleFling(float velocityY) {
        // An inactive overlay never consumes a fling.
        return this.isActive ? this.presenter.handleFling(velocityY) : false;
    }

    @Override
    public final void onPlaybackPaused() {
        if (this.isActive) {
            this.presenter.onPlaybackPaused();
        }
    }

    @Override
    public final void onPlaybackResumed() {
        if (this.isActive) {
            this.presenter.onPlaybackResumed();
        }
    }

    @Override
    public final void onPlaybackEnded() {
        if (this.isActive) {
            this.presenter.onPlaybackEnded();
        }
    }

    public final void openDetails() {
        this.context.onDetailsRequested();
    }

    public final void playContent() {
        this.context.onPlayRequested();
    }

    public final void closeOverlay() {
        this.context.onCloseRequested();
    }

    @Override
    public final void setFocused(boolean focused) {
        this.presenter.setFocused(focused);
    }

    @Override
    public final void destroy() {
        Log.d(TAG, "Destroy");
        this.isActive = false;
        // Any outstanding load task is cancelled with true before the presenter is dropped.
        CarouselOverlayLoadTask task = this.pendingTask;
        if (task != null) {
            task.cancel(true);
        }
        this.presenter = null;
    }

    @Override
    public final boolean isActive() {
        return this.isActive;
    }
}
