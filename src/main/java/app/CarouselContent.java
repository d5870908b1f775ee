package app;

/** The content that the carousel overlay was loaded for. */
public interface CarouselContent {
}
