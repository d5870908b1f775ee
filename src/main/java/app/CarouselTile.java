package app;

/** Content that is one of a carousel's items. */
public class CarouselTile extends Carousel.Item implements CarouselContent {
}
