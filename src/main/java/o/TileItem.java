package o;

import com.google.gson.annotations.SerializedName;

/** A menu entry shown as a tile: its images, plain, blurred and focused. */
public abstract class TileItem extends Component {
    @SerializedName("tileImageUrl")
    public String mTileImageUrl;

    @SerializedName("blurredTileImageUrl")
    public String mBlurredTileImageUrl;

    @SerializedName("focusedTileImageUrl")
    public String mFocusedTileImageUrl;
}
