package app;

import o.AnalyticsEvent;
import o.AnalyticsTracker;

import android.view.View;

/**
 * Load callback for one image view holder, which hides the holder's placeholder on success and on
 * failure records an image-load-failure analytics event carrying the value it received.
 */
public final class ImageLoadHandler implements ImageLoader.LoadCallback {

    private ImageViewHolder keysLoaded;

    @Override
    public final void onLoadFinished(boolean success, String value) {
        ImageViewHolder holder = keysLoaded;
        if (success) {
            holder.placeholder.setVisibility(View.GONE);
        } else AnalyticsTracker.trackWithDetail(
                AnalyticsEvent.IMAGE_LOAD_FAILURE,
                value
        );
    }

    public ImageLoadHandler(ImageViewHolder holder) {
        keysLoaded = holder;
    }
}
