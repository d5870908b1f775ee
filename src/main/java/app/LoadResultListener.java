/*
 * Handles an image load result by acting only on failure: the holder's text view shows the stored
 * message and the detail is reported under the image-load failure category.
 */
package app;

import o.ErrorCategory;
import com.bt.tve.otg.reporting.ErrorReporter;

public final class LoadResultListener implements ImageLoader.Callback {
    private ImageViewHolder callable;
    private String message;

    public LoadResultListener(ImageViewHolder holder, String message) {
        this.callable = holder;
        this.message = message;
    }

    @Override
    public final void onLoadResult(boolean loaded, String detail) {
        ImageViewHolder holder = this.callable;
        String text = this.message;
        // A successful load leaves the text view and reporting untouched.
        if (!loaded) {
            holder.textView.setText(text);
            ErrorReporter.report(ErrorCategory.IMAGE_LOAD_FAILURE, detail);
        }
    }
}
