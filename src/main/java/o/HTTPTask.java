/*
 * Fixed set of constants, each paired with a readable label. toString returns the label instead of
 * the constant name, so HERO_VIEWALL prints as "HeroViewAll".
 */
package o;

public enum HTTPTask {
    ANCHOR_ASSET("AnchorAsset"),
    ANCHOR_CTA("AnchorCTA"),
    ASSET_DIALOG_INFO_CTA("AssetDialogInfoCTA"),
    COLLECTION("Collection"),
    DEEPLINK("Deeplink"),
    DEEPLINK_INTERNAL("DeeplinkInternal"),
    DOWNLOADS("Downloads"),
    EPG("Epg"),
    FEED("Feed"),
    IN_PLAYER_ALERT("InPlayerAlert"),
    HERO("Hero"),
    HERO_VIEWALL("HeroViewAll"),
    LIVE("Live"),
    MEDIUM("Medium"),
    MEDIUM_VIEWALL("MediumViewAll"),
    MLT("MLT"),
    MY_TV("MyTV"),
    PLAYER("Player"),
    PROMO("Promo"),
    SEARCH("Search"),
    SMALL("Small"),
    SMALL_VIEWALL("SmallViewAll"),
    TRAILER("Trailer"),
    TILE("Tile"),
    TILE_VIEWALL("TileViewAll"),
    VOD_CAROUSEL_OVERLAY("VodCarouselOverlay"),
    UPCOMING("Upcoming");
    
    /**
     * Package-private, so code in package o can read the label directly.
     */
    final String label;

    private HTTPTask(String label) {
        this.label = label;
    }

    /**
     * Enum.valueOf still matches the constant name such as ANCHOR_CTA, not this label, so a
     * printed value cannot be parsed back with valueOf.
     */
    public final String toString() {
        return this.label;
    }
}
