package com.bt.tve.otg.cast;

import android.widget.ImageView;

import com.bt.tve.otg.model.ImageSource;

/**
 * The item now on the cast receiver, as the expanded controller shows it: its title and artwork.
 */
public final class CastMediaItem {
    private final String title;
    private final ImageSource imageSource;

    public CastMediaItem(String title, ImageSource imageSource) {
        this.title = title;
        this.imageSource = imageSource;
    }

    public String getTitle() {
        return title;
    }

    public ImageSource getImageSource() {
        return imageSource;
    }

    /** Loads the artwork of the item now cast, at the view's width, through the target; nothing while none is cast. */
    public static void loadImage(ImageView view, CastImageTarget target) {
        CastMediaItem item = CastManager.getInstance().getCurrentItem();
        if (item == null || item.imageSource == null) {
            return;
        }
        ImageSource.ImageInfo info = item.imageSource.getSpecForWidth(view.getWidth());
        if (info.getUri() != null) {
            target.onImage(info.url);
        }
    }
}
