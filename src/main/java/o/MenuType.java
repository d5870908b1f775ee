package o;

/** The kind of a menu entry, by the component class that its JSON "type" gives. */
public enum MenuType {
    JON_SNOW_CAROUSEL(JonSnowCarouselComponent.class),
    CAROUSEL(CarouselComponent.class),
    GRIDMENUCAROUSEL(GridMenuCarouselComponent.class),
    RECORDINGS_MENU(RecordingsMenuComponent.class),
    DOWNLOADSMENU(DownloadsComponent.class),
    TILEMENU(TileMenuComponent.class),
    MYTV_SETTINGS(SettingsItem.class),
    TVCHANNEL_CAROUSEL(TvChannelCarouselComponent.class),
    WATCH_LIVE_CAROUSEL(WatchLiveComponent.class),
    EPG_CAROUSEL(EpgComponent.class),
    CHANNELMENU(ChannelsComponent.class),
    MENU(MenuComponent.class),
    APP_BANNER(AppBannerComponent.class);

    private final Class<? extends MenuItem> kind;

    MenuType(Class<? extends MenuItem> kind) {
        this.kind = kind;
    }

    /** The type of the entry, or null for an entry of no known type */
    public static MenuType fromItem(MenuItem item) {
        for (MenuType type : values()) {
            if (item != null && type.kind == item.getClass()) {
                return type;
            }
        }
        return null;
    }
}
