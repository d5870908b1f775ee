package app;

/** A carousel of tiles; its View All grid is tracked apart from the sized carousels'. */
public class TileSection extends CarouselData {
}
