package com.bt.tve.otg.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.model.ImageSource;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.Map;

/** Loads the app's images through Fresco's image pipeline. */
public final class ImageLoader {
    private static final String TAG = "ImageLoader";

    private ImageLoader() {
    }

    /** Where an image comes from, as ImageSource names it */
    public static final class ImageType {
        public static final ImageSource.Source CATALOGUE = ImageSource.Source.CATALOGUE;
    }

    /** The image that a view is to show: one of the given kind, loaded when the view shows it. */
    public static ImageSource load(ImageSource.Source type, String url, String title, boolean usePlaceholder) {
        return ImageSource.create(type, url, title, usePlaceholder);
    }

    /** Loads the image at url into a plain image view once it is decoded; a failure leaves the view as it is. */
    public static void load(final ImageView view, final String url) {
        Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(url), view).subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                // The pipeline releases its bitmap after this call, so the view keeps a copy.
                if (bitmap != null) {
                    view.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                Log.w(TAG, "Failed to load " + url, dataSource.getFailureCause());
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /** Builds the request of an image that needs HTTP headers of its own. */
    public static final class HeaderImageRequestBuilder {
        private HeaderImageRequestBuilder() {
        }

        public static ImageRequest build(ImageRequestBuilder builder, Map<String, String> headers) {
            return new HeaderImageRequest(builder, headers);
        }
    }

    /** An image request that carries the HTTP headers to fetch its image with. */
    public static final class HeaderImageRequest extends ImageRequest {
        public final Map<String, String> headers;

        HeaderImageRequest(ImageRequestBuilder builder, Map<String, String> headers) {
            super(builder);
            this.headers = headers;
        }
    }
}
