package o;

import com.bt.tve.otg.model.ImageSource;

/** A channel of a channel carousel, or a channel's tile in a menu: its title and its tile's images. */
public interface ChannelItem {
    String getTitle();

    ImageSource getTileImageUrl();

    ImageSource getBlurredTileImageUrl();

    ImageSource getFocusedTileImageUrl();
}
