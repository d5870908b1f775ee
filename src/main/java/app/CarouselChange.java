package app;

/** A loaded carousel that replaces the one that the overlay shows. */
public class CarouselChange {
    public Carousel carousel;
}
