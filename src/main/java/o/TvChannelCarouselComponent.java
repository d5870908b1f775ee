package o;

/** The page component of type "TVCHANNEL_CAROUSEL". */
public class TvChannelCarouselComponent extends CarouselItem {
}
