package com.bt.tve.otg.widgets;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.bt.tve.otg.R;
import com.bt.tve.otg.model.ImageSource;
import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.util.ImageLoader;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;

/**
 * Automatic holder for Fresco image views which derive their aspect ratio from the loaded image.
 *
 */
public class BTDraweeView extends SimpleDraweeView {

	private static final String TAG = BTDraweeView.class.getSimpleName();

	public BTDraweeView(Context context) {
		super(context);
	}

	public BTDraweeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BTDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

	private ImageSource imageSpec; // the current specification of the image that needs to be loaded
	/**
	 * -1 means not yet measured; setImage holds off loading until one dimension is known.
	 */
	private int width = -1; // defines the width of the display area for the image
	private int height = -1; // defines the height of the display area for the image
    private ImageRequest placeholderRequest = null;

    public interface ImageLoadedListener {
		void onImageLoaded(boolean success);
	}

	ImageLoadedListener imageLoadedListener;

    private static final ImagePipeline imageLoader = Fresco.getImagePipeline();

    /**
     * Checks whether the image pipeline's cache already holds the image for the given URL.
     *
     * @param url to look up
     * @return true if the image is already cached
     */
    public static boolean prefetch(String url) {
        ImagePipeline pipeline = imageLoader;
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }
        return pipeline.isInBitmapMemoryCache(uri);
    }

	public final void clearImage() {
		// getImageSpec compares against EMPTY by identity, so this yields no image info and the
		// fallback stays shown.
		imageSpec = ImageSource.EMPTY;
		showFallback();
	}

	// Reloads the image whenever the measured width or height changes
	@Override
	public void onMeasure(int unspecifiedWidth, int unspecifiedHeight) {
		super.onMeasure(unspecifiedWidth, unspecifiedHeight);

		int oldHeight = height;
        int oldWidth = width;

		// A width spec of 0 means the width is unconstrained, so the height is taken instead. Only
		// one dimension changes per pass, and a size of 0 or less keeps the earlier one and skips
		// the reload.
		if (unspecifiedWidth == 0) {
			height = MeasureSpec.getSize(unspecifiedHeight);
			if (height <= 0) {
				return;
			}
		} else {
			width = MeasureSpec.getSize(unspecifiedWidth);
			if (width <= 0) {
				return;
			}
		}
		if (oldHeight != height || oldWidth != width) {
			updateImage();
		}
	}

	// 0 maps to the default 16:9 aspect ratio
	@Override
	public void setAspectRatio(float aspectRatio) {
		super.setAspectRatio(aspectRatio == 0 ? 1.7777778F : aspectRatio);
	}

	public void setImage(ImageSource other) {
		// An equal spec returns early, so binding the same image again does not restart the load.
		if (other != null && other.equals(imageSpec)){
			return; // already got it!
        }
		if (other != null) {
			setContentDescription(other.contentDescription);
		}
		// A null spec is accepted; with no placeholder to apply, the next update shows the
		// fallback.
		imageSpec = other;
		if (width >= 0 || height >= 0) {
			updateImage();
		}
	}

	/**
	 * Loads the image at the address; the listener hears how the load ends.
	 *
	 * @return false when the address names no image to load
	 */
	public boolean loadImage(String url) {
		if (url == null || Uri.parse(url).getScheme() == null) {
			return false;
		}
		setImage(ImageSource.create(ImageSource.Source.DIRECT, url, null));
		return true;
	}

	public void setOnImageLoadedListener(ImageLoadedListener listener) {
		this.imageLoadedListener = listener;
	}

    private Postprocessor postprocessor;

    /**
     * Sets the post processor to be applied from the next image load.
     */
    public void setPostprocessor(Postprocessor postprocessor) {
        this.postprocessor = postprocessor;
    }

    // Loads the image for the current spec, or a placeholder or fallback when there is none
    private void updateImage() {
		ImageSource.ImageInfo info = getImageSpec();
        // The placeholder is tried before the fallback, and only when the spec asks for one.
        if (info == null || info.getUri() == null) {
            if (!applyPlaceholder()) {
                showFallback();
            }
            return;
        }

		if (imageSpec.usePlaceholder) {
			getHierarchy().setPlaceholderImage(R.drawable.main_bg);
        } else {
			getHierarchy().setPlaceholderImage(null);
        }

        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(info.getUri());
        if (postprocessor != null) {
            requestBuilder.setPostprocessor(postprocessor);
        }
        ImageRequest actualImageRequest;
        if (info.hasCustomHeaders()) {
            Log.v(getDebugTag(), "Using custom headers for " + info.url);
            actualImageRequest = ImageLoader.HeaderImageRequestBuilder.build(requestBuilder, info.headers);
        } else {
            actualImageRequest = requestBuilder.build();
        }

        // The listener is attached only to real image loads, so a placeholder load never reports
        // to ImageLoadedListener.
        PipelineDraweeControllerBuilder ctr = getNewControllerBuilder();
        ctr.setControllerListener(controllerListener);
        setController(ctr.setImageRequest(actualImageRequest).build());
    }

    private boolean applyPlaceholder() {
        if (imageSpec == null || !imageSpec.usePlaceholder) {
            return false;
        }

        // The placeholder request is built once per view and reused.
        if (placeholderRequest == null) {
            placeholderRequest = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.main_bg).build();
        }
        // 0 resets the aspect to 16:9 so the placeholder keeps a fixed shape.
        setAspectRatio(0);
        setController(getNewControllerBuilder().setImageRequest(placeholderRequest).build());
        return true;
    }

    private final BaseControllerListener<ImageInfo> controllerListener = new ImageControllerListener(this);

    private PipelineDraweeControllerBuilder getNewControllerBuilder() {
        return Fresco.newDraweeControllerBuilder().setOldController(getController());
    }

    private int getRequiredWidth() {
        // Before a width is known it is derived from the height at 16:9, e.g. height 180 gives
        // 320.
        return width > 0 ? width : (int) (height * 1.7777778F);
    }

    private void showFallback() {
        // In layout preview no image is loaded; a static background is shown instead.
        if (isInEditMode()) {
            setBackgroundResource(R.drawable.main_bg);
        } else {
            setImageURI((Uri) null);
        }
    }

    final String getDebugTag() {
        // Prefers the view tag, then the view id, then the object hash, giving tags like
        // "BTDraweeView-42".
        Object drawTag = getTag();
        if (drawTag == null) {
            drawTag = getId();
            if (getId() == View.NO_ID) {
                drawTag = hashCode();
            }
        }
        return TAG + "-" + drawTag;
    }

    // Depending on width/height we calculated in onMeasure, choose the specific image we want to apply
    final ImageSource.ImageInfo getImageSpec() {
        // The chosen image depends on getRequiredWidth, so it can change as the measured size
        // changes.
        return (imageSpec != null && (imageSpec != ImageSource.EMPTY)) ? imageSpec.getSpecForWidth(getRequiredWidth()) : null;
    }

}
