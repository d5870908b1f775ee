package app;

/**
 * Request body serialized under the given JSON names. Which GUID fills assetGuid, groupItemGuid
 * and seasonGuid depends on the asset's tracking type.
 */
public class PlaybackRequest {
    @JsonField(name = "assetGuid")
    public String assetGuid;
    @JsonField(name = "assetType")
    public String assetType;
    @JsonField(name = "groupItemGuid")
    public String groupItemGuid;
    @JsonField(name = "playTrailer")
    public boolean playTrailer;
    @JsonField(name = "productId")
    public String productId;
    @JsonField(name = "seasonGuid")
    public String seasonGuid;
    @JsonField(name = "totalRuntime")
    public int totalRuntime;
    @JsonField(name = "watchedTimeSec")
    public int watchedTimeSec;

    public PlaybackRequest(PlayAction action) {
        Asset asset = (Asset) action.asset;
        ProductType tracking = asset.getTracking();
        this.playTrailer = action.playTrailer;
        // playTrailer must be set before this call because populate reads it to pick the product
        // id.
        populate(asset, tracking);
    }

    public PlaybackRequest(PlayCommand command) {
        Asset asset = (Asset) command.asset;
        ProductType tracking = asset.getTracking();
        this.playTrailer = command.playTrailer;
        populate(asset, tracking);
    }

    private void populate(Asset asset, ProductType productType) {
        this.productId = asset.getProductId(this.playTrailer);
        // A null tracking type throws NullPointerException here, before the switch.
        this.assetType = productType.name();
        this.totalRuntime = asset.mRuntimeSec;
        this.watchedTimeSec = asset.getWatchedTimeSec();
        switch (productType) {
            case BRAND:
                this.assetGuid = asset.brandGuid;
                this.groupItemGuid = asset.getId();
                this.seasonGuid = asset.containerGuid;
                return;
            case COLLECTION:
                this.assetGuid = asset.containerGuid;
                this.groupItemGuid = asset.getId();
                this.seasonGuid = null;
                return;
            case PROGRAM:
                this.assetGuid = asset.getId();
                this.groupItemGuid = null;
                this.seasonGuid = null;
                return;
            // Any tracking type other than BRAND, COLLECTION or PROGRAM is rejected. No request is
            // built for it.
            default:
                StringBuilder sb = new StringBuilder("Unexpected product type ");
                sb.append(asset.getTracking());
                throw new IllegalArgumentException(sb.toString());
        }
    }
}
