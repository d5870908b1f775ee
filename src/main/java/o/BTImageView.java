/*
 * Shows a remote image whose size follows an aspect-ratio rule, and requests an image variant
 * matched to the measured width. setImage records the image and calls updateImage once a
 * measurement exists; onMeasure computes measuredWidth and measuredHeight and calls updateImage
 * when they change. updateImage picks a target width, skips the load if loadedSize already covers
 * it, and enqueues a request through the shared image loader with an optional placeholder, error
 * image and rounded corners. It then preloads extraImages that are missing from the loader's
 * memory cache. Results of the main request reach the optional OnImageLoadedListener through
 * imageLoadCallback.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class BTImageView extends closeOptionsMenu {
    private static final String TAG;
    /**
     * Width of the variant last requested. setImage resets it to 0 so that any positive target
     * width loads again, and updateImage uses it to skip loads that would not be larger.
     */
    private int loadedSize;
    /**
     * Passed to variantFor when choosing the image variant.
     */
    private boolean overlayGradient;
    private OnImageLoadedListener loadListener;
    public InstrumentedInputStreamreset1 currentImage;
    private boolean useRoundedCorners;
    private boolean forcePackshotAspectRatio;
    /**
     * Images preloaded by updateImage at the same target width as the main image, and only when
     * they are not already in the memory cache.
     */
    List<InstrumentedInputStreamreset1> extraImages;
    /**
     * -1 until the first onMeasure; while both sizes are negative, setImage stores the image but
     * defers loading.
     */
    private int measuredWidth;
    private int measuredHeight;
    /**
     * Resolved from the dimension resource on first use, which is the first rounded-corner load.
     */
    private final Lazy cornerRadius;
    private final SchemaRule.Listener imageLoadCallback;
    /**
     * Upper bound on width divided by height; 0, the default, turns the limit off and lets the
     * packshot rule apply instead.
     */
    private float maxAspectRatio;

    static {
        new Companion((byte) 0);
        TAG = "BTImageView";
    }

    /**
     * Passes null attributes, so no styled attributes are read and the constructor defaults stay
     * in place.
     */
    private BTImageView(Context context, byte b) {
        this(context, null);
    }

    public static final OnImageLoadedListener getLoadListener(BTImageView info) {
        return info.loadListener;
    }

    public static final String logTag() {
        return TAG;
    }

    public BTImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.useRoundedCorners = true;
        this.forcePackshotAspectRatio = true;
        this.extraImages = new ArrayList<>();
        this.measuredWidth = -1;
        this.measuredHeight = -1;
        Function0 dimensionProvider = new BTImageView$DimensionProvider(context);
        this.cornerRadius = LazyKt.lazy(dimensionProvider);
        // Attached only to the main image request, so preloads and placeholder loads never reach
        // the load listener.
        this.imageLoadCallback = new SchemaRule.Listener() {
            @Override
            public final void onSuccess(SchemaRule request, getPreviousName dataSource) {
                if (com.bt.tv.common.reporting.Log.enabled()) {
                    com.bt.tv.common.reporting.Log.d(BTImageView.logTag(), "Loaded " + request.source);
                }
                // Reports success with no error message.
                OnImageLoadedListener loadListener = BTImageView.getLoadListener(BTImageView.this);
                if (loadListener != null) {
                    loadListener.onLoaded(true, null);
                }
            }

            @Override
            public final void onError(SchemaRule request, PlatformContext1 e) {
                // Every failure is logged as a warning; when the throwable has no message, the
                // full throwable is also logged so the cause is not lost.
                if (com.bt.tv.common.reporting.Log.enabled()) {
                    com.bt.tv.common.reporting.Log.w(BTImageView.logTag(),
                            "Failed to load " + request.source + " due to " + e.throwable.getMessage());
                    if (e.throwable.getMessage() == null) {
                        com.bt.tv.common.reporting.Log.e(BTImageView.logTag(), "Image load failure: ", e.throwable);
                    }
                }
                // With a listener, the failure is handed to it, with "Unknown" used when the
                // throwable has no message. Without one, the view falls back to a fixed
                // background.
                OnImageLoadedListener loadListener = BTImageView.getLoadListener(BTImageView.this);
                if (loadListener != null) {
                    String message = e.throwable.getMessage();
                    loadListener.onLoaded(false, message == null ? "Unknown" : message);
                    return;
                }
                new BTImageView$SetBackgroundAction(BTImageView.this).invoke();
            }

            @Override
            public final void onStart() {
            }

            @Override
            public final void onCancel() {
            }
        };
        // When attrs is null, the defaults set above remain: rounded corners on, the packshot
        // ratio forced, and no maximum aspect ratio.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, threadCount.styleable.imageViewAttrs);
            this.useRoundedCorners = typedArray.getBoolean(threadCount.styleable.useRoundedCornersAttr, true);
            this.forcePackshotAspectRatio = typedArray.getBoolean(threadCount.styleable.forcePackshotAspectRatioAttr, true);
            this.maxAspectRatio = typedArray.getFloat(threadCount.styleable.maxAspectRatioAttr, 0.0f);
            // The TypedArray must be recycled once its values have been read.
            typedArray.recycle();
        }
    }

    public BTImageView(Context context) {
        this(context, (byte) 0);
    }

    public final void setOverlayGradient(boolean overlayGradient) {
        this.overlayGradient = overlayGradient;
    }

    public final void setUseRoundedCorners(boolean useRoundedCorners) {
        this.useRoundedCorners = useRoundedCorners;
    }

    public final void setForcePackshotAspectRatio(boolean forcePackshotAspectRatio) {
        this.forcePackshotAspectRatio = forcePackshotAspectRatio;
    }

    public final void setMaxAspectRatio(float maxAspectRatio) {
        this.maxAspectRatio = maxAspectRatio;
    }

    /**
     * loadedSize is cleared before the equality check. Setting the same image again therefore
     * returns early but still lets the next updateImage reload at any positive width.
     */
    public final void setImage(InstrumentedInputStreamreset1 image) {
        this.loadedSize = 0;
        if (Intrinsics.areEqual(image, this.currentImage)) {
            return;
        }
        setContentDescription((CharSequence) (image != null ? image.description : null));
        this.currentImage = image;
        // The load is skipped only when both sizes are still negative, meaning no measurement has
        // happened yet; onMeasure starts it later.
        if (this.measuredWidth < 0 && this.measuredHeight < 0) {
            return;
        }
        updateImage();
    }

    /**
     * Loads a drawable resource straight into this view. The request carries no listener, so it
     * does not reach OnImageLoadedListener and does not change loadedSize.
     */
    public final void setPlaceholder(int resId) {
        ImageView view = this;
        start loader = findRelevantApplicationExitInfo.imageLoader(view.getContext());
        SchemaRule.Builder builder = new SchemaRule.Builder(view.getContext());
        builder.data = java.lang.Integer.valueOf(resId);
        loader.enqueue(builder.target(view).build());
    }

    public final void setOnImageLoadedListener(OnImageLoadedListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Works out the size in one of three ways. With maxAspectRatio set, a view that is too wide is
     * narrowed when the height is EXACTLY, otherwise it is made taller. For example, with a ratio
     * of 2 and specs of 1000x400, the ratio 2.5 exceeds 2, so the width becomes 800, or else the
     * height becomes 500. When that limit is off and the packshot rule applies, a known dimension
     * fixes the other at 16:9. Otherwise the spec sizes are kept.
     */
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int previousHeight = this.measuredHeight;
        final int previousWidth = this.measuredWidth;
        int modeW = View.MeasureSpec.getMode(widthMeasureSpec);
        int modeH = View.MeasureSpec.getMode(heightMeasureSpec);
        if (this.maxAspectRatio > 0.0f) {
            this.measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            this.measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            if ((float) this.measuredWidth / (float) this.measuredHeight > this.maxAspectRatio) {
                if (modeH == 1073741824) {
                    widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (this.measuredHeight * this.maxAspectRatio), modeW);
                    this.measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
                } else {
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (this.measuredWidth / this.maxAspectRatio), modeH);
                    this.measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
                }
            }
        } else if (this.forcePackshotAspectRatio && (modeW != 1073741824 || modeH != 1073741824)) {
            // Packshots are forced to 16:9
            if (modeW != 0) {
                this.measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
                // A width of 320 gives an EXACTLY height of 180.
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (this.measuredWidth * 0.5625f), 1073741824);
                this.measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            } else if (modeH != 0) {
                this.measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
                // A height of 180 gives an EXACTLY width of 320.
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (this.measuredHeight * 1.7777778f), 1073741824);
                this.measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            } else {
                // Both specs are UNSPECIFIED, so there is no dimension to derive from and the raw
                // sizes are kept.
                this.measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
                this.measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            }
        } else {
            this.measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            this.measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        }
        // The adjusted specs are passed on, so the view's real measured size follows the ratio
        // rule.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An unchanged size needs no new image. This also stops repeated measure passes from
        // enqueuing duplicate loads.
        if (this.measuredHeight == previousHeight && this.measuredWidth == previousWidth) {
            return;
        }
        // A zero height blocks the load, but a zero width is let through; updateImage then derives
        // the width from the height.
        if (this.measuredHeight <= 0 || this.measuredWidth < 0) {
            return;
        }
        updateImage();
    }

    private final void updateImage() {
        // The layout editor gets a static background instead of a network load.
        if (isInEditMode()) {
            setBackgroundResource(2131230923);
            return;
        }
        int width;
        // A zero width, or a layout height of MATCH_PARENT, makes the width come from the height
        // at 16:9. For example, a height of 180 gives a target width of 320.
        if (this.measuredWidth > 0 && getLayoutParams().height != -1) {
            width = this.measuredWidth;
        } else {
            width = (int) (this.measuredHeight * 1.7777778f);
        }
        // Only load again when a larger image is needed
        if (width <= this.loadedSize) {
            return;
        }
        // Null when there is no image, when it is EMPTY, or when it has no URL.
        InstrumentedInputStreamreset1.Variant variant = buildRequest(this.currentImage, width);
        if ((variant != null ? variant.uri() : null) == null) {
            // Clears the view before showing either the placeholder or nothing, so an old image
            // does not stay visible.
            setImageURI(null);
            InstrumentedInputStreamreset1 image = this.currentImage;
            if (image != null && image.showPlaceholder) {
                ImageView view = this;
                start loader = findRelevantApplicationExitInfo.imageLoader(view.getContext());
                SchemaRule.Builder builder = new SchemaRule.Builder(view.getContext());
                builder.data = java.lang.Integer.valueOf(2131231547);
                loader.enqueue(builder.target(view).build());
            } else {
                clearImage();
            }
        } else if (variant.width >= this.loadedSize) {
            this.loadedSize = variant.width;
            ImageView view = this;
            Uri uri = variant.uri();
            start loader = findRelevantApplicationExitInfo.imageLoader(view.getContext());
            SchemaRule.Builder builder = new SchemaRule.Builder(view.getContext());
            builder.data = uri;
            SchemaRule.Builder request = builder.target(view);
            InstrumentedInputStreamreset1 image = this.currentImage;
            // The placeholder and error images are added only for images that ask for a
            // placeholder.
            if (image != null && image.showPlaceholder) {
                request.errorResId = 2131231548;
                request.errorDrawable = null;
                request.placeholderResId = 2131231547;
                request.placeholderDrawable = null;
            }
            if (this.useRoundedCorners) {
                // A single transformation applies the same lazily resolved radius to all four
                // corners.
                resetControllers[] transformations = new resetControllers[1];
                float topLeftRadius = ((Number) this.cornerRadius.getValue()).floatValue();
                float topRightRadius = ((Number) this.cornerRadius.getValue()).floatValue();
                float bottomLeftRadius = ((Number) this.cornerRadius.getValue()).floatValue();
                float bottomRightRadius = ((Number) this.cornerRadius.getValue()).floatValue();
                transformations[0] = new makeSessionController(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius);
                List list = onSessionStartFailed.asList(transformations);
                request.transformations = getCustomEventConfigurationUpdate.toList(list);
            }
            request.listener = this.imageLoadCallback;
            loader.enqueue(request.build());
        }
        // Preload the extra images that are not in the memory cache yet
        for (InstrumentedInputStreamreset1 extraImage : this.extraImages) {
            // Extra images use the main image's target width, so a later swap to one of them can
            // hit the cache.
            InstrumentedInputStreamreset1.Variant extraVariant = buildRequest(extraImage, width);
            Uri uri;
            if (extraVariant != null) {
                uri = extraVariant.uri();
            } else {
                uri = null;
            }
            // The cache key is the URI's string form, matching the key used by containsImage.
            if (!containsImage(String.valueOf(uri))) {
                Context context = getContext();
                SchemaRule.Builder builder = new SchemaRule.Builder(context);
                builder.data = uri;
                View view = this;
                // Built without a target view; its size is resolved from this view.
                builder.sizeResolver = (makeGdprController) (initializeConfigurationUpdates) new updateScreenState<>(view, true);
                builder.resolvedLifecycle = null;
                builder.resolvedSizeResolver = null;
                builder.resolvedScale = null;
                SchemaRule request = builder.build();
                Context loaderContext = getContext();
                findRelevantApplicationExitInfo.imageLoader(loaderContext).enqueue(request);
            }
        }
    }

    /**
     * Clears the view by enqueuing a request with null data against it. In edit mode it sets a
     * static background instead.
     */
    public final void clearImage() {
        if (isInEditMode()) {
            setBackgroundResource(2131231374);
            return;
        }
        ImageView view = this;
        start loader = findRelevantApplicationExitInfo.imageLoader(view.getContext());
        SchemaRule.Builder builder = new SchemaRule.Builder(view.getContext());
        builder.data = null;
        loader.enqueue(builder.target(view).build());
    }

    /**
     * Returns false when the context, the loader or its memory cache is null; otherwise it looks
     * for the URL among the cache's keys.
     */
    public final boolean containsImage(String url) {
        Context context = getContext();
        if (context != null) {
            start loader = findRelevantApplicationExitInfo.imageLoader(context);
            if (loader != null) {
                query memoryCache = loader.memoryCache();
                if (memoryCache != null) {
                    return memoryCache.keys().contains(new query.Key(url));
                }
            }
        }
        return false;
    }

    /**
     * Returns null for a null image, for EMPTY, or for an empty URL, so callers treat all three as
     * having nothing to load. Otherwise it asks the image for the variant matching the width and
     * the gradient flag.
     */
    private final InstrumentedInputStreamreset1.Variant buildRequest(InstrumentedInputStreamreset1 image, int width) {
        if (image != InstrumentedInputStreamreset1.EMPTY && image != null) {
            CharSequence url = (CharSequence) image.url;
            if (url != null && url.length() != 0) {
                return image.variantFor(image.url, width, this.overlayGradient);
            }
        }
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    /**
     * Gets true with a null message on success, and false with the error text on failure; the text
     * is "Unknown" when the failure has none.
     */
    public interface OnImageLoadedListener {
        void onLoaded(boolean success, String errorMessage);
    }
}
