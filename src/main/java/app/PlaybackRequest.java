/*
 * Builds a Gson-serialised playback request from a VodPlayable asset, using the JSON names in the
 * SerializedName annotations. Each constructor sets playTrailer first, then calls populate, which
 * fills the identifiers according to the asset's product type. The cast constructor then replaces
 * the asset's own watched time with the given start position.
 */
package app;

import o.ProductType;
import o.VodPlayable;

import core.Carousel;

import com.google.gson.annotations.SerializedName;


public class PlaybackRequest {
    @SerializedName("assetGuid")
    public String assetGuid;
    @SerializedName("assetType")
    public String assetType;
    @SerializedName("groupItemGuid")
    public String groupItemGuid;
    @SerializedName("playTrailer")
    public boolean playTrailer;
    @SerializedName("productId")
    public String productId;
    @SerializedName("seasonGuid")
    public String seasonGuid;
    @SerializedName("totalRuntime")
    public int totalRuntime;
    @SerializedName("watchedTimeSec")
    public int watchedTimeSec;

    public PlaybackRequest(PlayAction action) {
        VodPlayable asset = (VodPlayable) action.asset;
        ProductType tracking = asset.getTracking();
        // This must come before populate, which passes playTrailer to getVodId to choose the
        // product id.
        this.playTrailer = action.playTrailer;
        populate(asset, tracking);
    }

    public PlaybackRequest(o.PlaybackContext command) {
        VodPlayable asset = (VodPlayable) command.asset;
        ProductType tracking = asset.getTracking();
        this.playTrailer = command.playTrailer;
        populate(asset, tracking);
    }

    /** The request of an item to cast (app.NowCastingController): the asset, or its trailer, from the given start. */
    public PlaybackRequest(o.Playable playable, boolean playTrailer, o.PlaybackContext.ContentType source, String key,
            int startPositionSec) {
        VodPlayable asset = (VodPlayable) playable;
        this.playTrailer = playTrailer;
        populate(asset, asset.getTracking());
        // This is assigned after populate so that the given start position replaces the watched
        // time taken from the asset.
        this.watchedTimeSec = startPositionSec;
    }

    private void populate(VodPlayable asset, ProductType productType) {
        this.productId = asset.getVodId(this.playTrailer);
        // The enum constant's name is sent as is, for example "COLLECTION".
        this.assetType = productType.name();
        this.totalRuntime = asset.mRuntimeSec;
        this.watchedTimeSec = asset.getWatchedTimeSec();
        switch (productType) {
            // A brand's or a collection's asset is one of its items, which knows its brand and
            // its series.
            case BRAND:
                this.assetGuid = ((Carousel.Item) asset).mBrandId;
                this.groupItemGuid = asset.getId();
                this.seasonGuid = ((Carousel.Item) asset).mSeriesId;
                return;
            // A collection item's series id becomes the asset id, and no season is sent. A
            // non-Carousel.Item asset throws ClassCastException here and in the BRAND case.
            case COLLECTION:
                this.assetGuid = ((Carousel.Item) asset).mSeriesId;
                this.groupItemGuid = asset.getId();
                this.seasonGuid = null;
                return;
            // A programme is its own asset, so only assetGuid is set.
            case PROGRAM:
                this.assetGuid = asset.getId();
                this.groupItemGuid = null;
                this.seasonGuid = null;
                return;
            // Any other product type fails construction with IllegalArgumentException.
            default:
                StringBuilder sb = new StringBuilder("Unexpected product type ");
                sb.append(asset.getTracking());
                throw new IllegalArgumentException(sb.toString());
        }
    }
}
