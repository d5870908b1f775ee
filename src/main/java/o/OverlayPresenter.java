package o;

import java.util.List;

/**
 * An overlay over the live player that its controller presents: the channel carousel that
 * LinearPlayerCarouselOverlayController fills with the genres and their channels (the phone's
 * LinearPlayerCarouselOverlay, the tablet's LinearPlayerCarouselOverlayTab). The controller hands it
 * the carousel's steps; those that an overlay has no use for do nothing.
 */
public abstract class OverlayPresenter {
    public void showLoading() {
    }

    public abstract void hideLoading();

    public abstract void setGenres(List<String> genres);

    public abstract void setChannels(List<Channel> channels);

    public abstract void selectGenre(String genre);

    public abstract void dispose();

    public void pause() {
    }

    public void resume() {
    }

    public void focusCurrentGenre() {
    }

    public void onAutoplayToggled(boolean autoplayToggleOn) {
    }

    public void setAutoplayToggle(boolean autoplayToggleOn) {
    }

    public void onNavigateUp() {
    }

    public void onNavigateDown() {
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onSelect() {
    }

    public boolean onTouch(float touch) {
        return false;
    }
}
