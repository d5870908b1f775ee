/*
 * Load callback that PackshotImageHolder creates for each image it sets. On failure it reports the
 * message joined by a " \n " separator to that image's URL, then makes the holder's title view
 * visible when it exists; successful loads do nothing.
 */
package app;

import com.bt.tve.otg.model.ImageSource;
import com.bt.tve.otg.reporting.ErrorReporter;

import o.ErrorCategory;

import android.view.View;

public final class PackshotImageLoadListener implements PackshotImageView.OnImageLoadedListener {
    private ImageSource image;
    private PackshotImageHolder holder;

    @Override
    public final void onImageLoaded(boolean loaded, String message) {
        if (!loaded) {
            ErrorReporter.report(ErrorCategory.IMAGE_LOAD_FAILURE, message + " \n " + this.image.url);
            View cmp = this.holder.titleView;
            if (cmp != null) {
                cmp.setVisibility(View.VISIBLE);
            }
        }
    }

    PackshotImageLoadListener(ImageSource image, PackshotImageHolder holder) {
        this.image = image;
        this.holder = holder;
    }
}
