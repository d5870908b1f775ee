package app;

/** Loads the player's carousel overlay: its carousels, their changes and the overlay's data. */
public interface CarouselOverlayLoader {
    interface Callback {
        void onCarouselLoaded(Carousel carousel);

        void onCarouselChanged(CarouselChange change);

        void onDataLoaded(Object data);
    }
}
