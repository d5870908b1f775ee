package o;

/** The kind of tiles that a menu entry's child adapter shows, by the entry's type. */
public enum CarouselType {
    JON_SNOW_CAROUSEL, CAROUSEL, TVCHANNEL_CAROUSEL, TILEMENU, VIEWALLTILE;

    public static final Companion Companion = new Companion();

    /** The size of a carousel's tiles, as the config names it */
    public enum CarouselSize {
        Small, Large
    }

    public static final class Companion {
        /** The kind of the entry's tiles, or null for an entry that has none */
        public CarouselType resolve(MenuModel model) {
            if (model instanceof ViewAllTileComponent) {
                return VIEWALLTILE;
            }
            MenuType type = model instanceof MenuItem ? MenuType.fromItem((MenuItem) model) : null;
            if (type == null) {
                return null;
            }
            switch (type) {
                case JON_SNOW_CAROUSEL:
                    return JON_SNOW_CAROUSEL;
                case CAROUSEL:
                    return CAROUSEL;
                case TVCHANNEL_CAROUSEL:
                    return TVCHANNEL_CAROUSEL;
                case TILEMENU:
                    return TILEMENU;
                default:
                    return null;
            }
        }
    }
}
