package o;

import core.Carousel;

/**
 * An episode picked in the series carousel: the host plays it and the carousel closes.
 */
final class SeriesSelectionListener {
    private final AndroidSystemTimer overlay;

    SeriesSelectionListener(AndroidSystemTimer overlay) {
        this.overlay = overlay;
    }

    final void onEpisodeSelected(Carousel series, Carousel.Item episode) {
        overlay.select(series, episode.getId());
        overlay.close();
    }
}
