package com.bt.tve.otg.cast;

import android.widget.ImageView;

import com.bt.tve.otg.util.ImageLoader;

/**
 * Where a cast item's image goes: the view that shows it.
 */
public final class CastImageTarget {
    public final ImageView view;

    public CastImageTarget(ImageView view) {
        this.view = view;
    }

    /** Shows the image at this address in the view. */
    public void onImage(String url) {
        ImageLoader.load(view, url);
    }
}
