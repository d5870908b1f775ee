package player;

import android.widget.ImageView;

/** The picture shown beside the player during an advert, with the way it is scaled by default. */
public final class AdImage {
    public static final ImageView.ScaleType defaultStyle = ImageView.ScaleType.FIT_CENTER;
    public final String url;

    public AdImage(String url) {
        this.url = url;
    }
}
