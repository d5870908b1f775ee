/*
 * Holds three tile image URLs that Gson fills from JSON under the annotated names, and turns each
 * one into a CONFIG image description on request.
 */
package o;

import model.ContentItem;

import com.google.gson.annotations.SerializedName;


public class TileImageUrls extends ContentItem {

    @SerializedName("blurredTileImageUrl")
    private String mBlurredTileImageUrl;

    @SerializedName("focusedTileImageUrl")
    private String mFocusedTileImageUrl;

    @SerializedName("tileImageUrl")
    private String mTileImageUrl;

    public final ImageInfo blurredTile() {
        // A missing URL gives null; otherwise each call builds a new ImageInfo, so for title Drama
        // the text is "View all for Drama".
        return mBlurredTileImageUrl == null ? null :
                ImageInfo.create(ImageInfo.Type.CONFIG,
                        mBlurredTileImageUrl, "View all for " + getTitle());
    }

    public final ImageInfo focusedTile() {
        return mFocusedTileImageUrl == null ? null :
                ImageInfo.create(ImageInfo.Type.CONFIG,
                        mFocusedTileImageUrl, "View all for " + getTitle());
    }

    public final ImageInfo tile() {
        return mTileImageUrl == null ? null :
                ImageInfo.create(ImageInfo.Type.CONFIG,
                        mTileImageUrl, "View all for " + getTitle());
    }
}
