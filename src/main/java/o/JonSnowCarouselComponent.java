package o;

/** The page component of type "JON_SNOW_CAROUSEL". */
public class JonSnowCarouselComponent extends JonSnowItem {
}
