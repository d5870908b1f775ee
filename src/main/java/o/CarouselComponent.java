package o;

/** The page component of type "CAROUSEL". */
public class CarouselComponent extends CarouselItem {
}
