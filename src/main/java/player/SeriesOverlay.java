package player;

import android.view.View;

import com.bt.tve.otg.R;

import o.PlayerData;

/**
 * The episodes panel of a series that slides up over the player. It can be dragged by the player's
 * scroll gestures and settles fully shown or hidden; it has content once a series is bound.
 */
public final class SeriesOverlay {
    public View rootView;
    private View seriesInfo;
    private PlayerOverlayController owner;
    private PlayerData series;

    public SeriesOverlay(View view, PlayerOverlayController owner) {
        this.rootView = view.findViewById(R.id.episodes_overlay);
        this.seriesInfo = view.findViewById(R.id.series_info);
        this.owner = owner;
    }

    public boolean isShown() {
        return rootView != null && rootView.isShown();
    }

    public boolean hasContent() {
        return series != null;
    }

    public void show() {
        if (rootView == null || !hasContent()) {
            return;
        }
        rootView.setTranslationY(0);
        rootView.setVisibility(View.VISIBLE);
        owner.onCarouselOverlayShown();
    }

    /** A panel that is fully shown stays unless hideIfFullyShown; one part way up always goes. */
    public void hide(boolean hideIfFullyShown) {
        if (rootView == null || (rootView.getTranslationY() == 0 && rootView.isShown() && !hideIfFullyShown)) {
            return;
        }
        rootView.setVisibility(View.GONE);
        owner.refreshOverlay();
    }

    /** Drops to its peek height: the top half of the panel stays on screen. */
    public void collapse() {
        if (rootView != null) {
            rootView.setTranslationY(rootView.getHeight() / 2f);
        }
    }

    public void restore() {
        show();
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

    /** Redraws the episodes so their watched progress follows the playing one. */
    public void refreshEpisodeProgress() {
        if (rootView != null) {
            rootView.invalidate();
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
    }
}
