package app;

import android.content.Context;
import android.util.AttributeSet;

import com.bt.tve.otg.model.ImageSource;
import com.bt.tve.otg.widgets.BTDraweeView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * A packshot's image: once its own image has loaded, the images queued in preloadQueue (such as
 * the pressed-state image) are fetched into the image cache, and a listener hears how the load went.
 */
public class PackshotImageView extends BTDraweeView {
    public final List<ImageSource> preloadQueue = new ArrayList<>();

    public interface OnImageLoadedListener {
        void onImageLoaded(boolean loaded, String message);
    }

    public PackshotImageView(Context context) {
        super(context);
    }

    public PackshotImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnImageLoadedListener(OnImageLoadedListener listener) {
        setOnImageLoadedListener(success -> {
            if (success) {
                for (ImageSource image : preloadQueue) {
                    Fresco.getImagePipeline().prefetchToBitmapCache(ImageRequest.fromUri(image.url), null);
                }
                preloadQueue.clear();
            }
            listener.onImageLoaded(success, success ? null : "Image load failed");
        });
    }
}
