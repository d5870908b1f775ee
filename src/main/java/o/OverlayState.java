package o;

import core.Carousel;

/**
 * What the series carousel's titles row and its buttons call on the overlay that shows them
 * (AndroidSystemTimer and its subclass).
 */
abstract class OverlayState {

    /** A series title picked in the titles row: the carousel shows that series. */
    abstract void onSeriesSelected(String seriesId);

    /** The series the carousel shows. */
    abstract Carousel getSeriesData();

    abstract void show();

    abstract void hide(boolean forceHide);

    /** The overlay's main action opens the carousel. */
    final void handlePrimaryAction() {
        show();
    }

    /** The other action puts it away, even while a hide is held off. */
    final void handleSecondaryAction() {
        hide(true);
    }
}
