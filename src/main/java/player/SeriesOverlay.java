package player;

import android.view.View;

import com.bt.tve.otg.R;

import o.PlayerData;

/**
 * The episodes panel of a series that slides up over the player. It can be dragged by the player's
 * scroll gestures and settles fully shown or hidden; it has content once a series is bound.
 */
public final class SeriesOverlay {
    private View root;
    private View seriesInfo;
    private PlayerOverlayController owner;
    private PlayerData series;

    public SeriesOverlay(View view, PlayerOverlayController owner) {
        this.root = view.findViewById(R.id.episodes_overlay);
        this.seriesInfo = view.findViewById(R.id.series_info);
        this.owner = owner;
    }

    public boolean isShown() {
        return root != null && root.isShown();
    }

    public boolean hasContent() {
        return series != null;
    }

    public void show() {
        if (root == null || !hasContent()) {
            return;
        }
        root.setTranslationY(0);
        root.setVisibility(View.VISIBLE);
        owner.onCarouselOverlayShown();
    }

    /** A panel that is fully shown stays unless hideIfFullyShown; one part way up always goes. */
    public void hide(boolean hideIfFullyShown) {
        if (root == null || (root.getTranslationY() == 0 && root.isShown() && !hideIfFullyShown)) {
            return;
        }
        root.setVisibility(View.GONE);
        owner.refreshOverlay();
    }

    /** Drops to its peek height: the top half of the panel stays on screen. */
    public void collapse() {
        if (root != null) {
            root.setTranslationY(root.getHeight() / 2f);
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
        float translation = Math.max(0, Math.min(root.getHeight(), root.getTranslationY() - y));
        root.setTranslationY(translation);
        return true;
    }

    /** Snaps to fully shown or hidden, whichever half the panel is in. */
    public void settle() {
        if (!isShown()) {
            return;
        }
        if (root.getTranslationY() > root.getHeight() / 2f) {
            hide(true);
        } else {
            root.setTranslationY(0);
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
        if (root != null) {
            root.invalidate();
        }
    }

    public void detach() {
        if (root != null) {
            root.setVisibility(View.GONE);
        }
        series = null;
    }

    public void release() {
        detach();
        root = null;
        seriesInfo = null;
    }
}
