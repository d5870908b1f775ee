package o;

import android.view.View;

import java.util.List;

import player.InfoOverlay;

/**
 * An overlay over the live player that its controller presents: the channel carousel that
 * LinearPlayerCarouselOverlayController fills with the genres and their channels (the phone's
 * TranslationOverlay, the tablet's CompactOverlay), or the live info panel
 * (LiveInfoOverlayPresenter) that the player's info overlay shows. The steps that an overlay has no
 * use for do nothing.
 */
public abstract class OverlayPresenter {
    /** The panel that a presenter fills */
    protected View rootView;
    private boolean viewsBound;

    protected OverlayPresenter() {
    }

    /** A panel of the player's info overlay: the overlay hands it what it shows. */
    protected OverlayPresenter(View view, InfoOverlay.Listener callback, InfoOverlay overlays) {
        this.rootView = view;
        overlays.presenter = this;
    }

    /** Finds the panel's views; runs once, before the panel is first filled. */
    void bindViews(View view) {
    }

    protected final void prepareViews() {
        if (!viewsBound) {
            viewsBound = true;
            bindViews(rootView);
        }
    }

    public void show(Object arguments) {
    }

    protected void hide(boolean animate) {
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    public void setGenres(List<String> genres) {
    }

    public void setChannels(List<Channel> channels) {
    }

    public void selectGenre(String genre) {
    }

    /** The overlay goes away. */
    public void dispose() {
        hide(false);
    }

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
