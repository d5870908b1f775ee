package o;

/** The page component of type "GRIDMENUCAROUSEL". */
public class GridMenuCarouselComponent extends GridMenuItem {
}
