package app;

/** What the carousel overlay loader hands the controller: the content's carousel and session. */
public class CarouselOverlayData {
    public ContentCertificate certificate;
    public Carousel carousel;
    public String sessionId;
    public CarouselContent content;
}
