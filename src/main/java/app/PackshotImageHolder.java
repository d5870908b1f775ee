/*
 * Shows a packshot image that can switch to a pressed-state picture while touched. bindImages
 * picks what to display. When the main image and the pressed image both have non-empty URLs, the
 * main one is shown, the pressed one is queued for preloading and a touch listener is installed
 * for the swap. Otherwise the fallback image is shown with any touch listener cleared, and if the
 * fallback has no URL either, the image view is hidden. Every image set is paired with a new
 * PackshotImageLoadListener, so a load failure is reported with that image's URL, and click
 * handling goes on the outer packshot view.
 */
package app;

import com.bt.tve.otg.model.ImageSource;
import com.bt.tve.otg.reporting.ErrorReporter;

import o.AdBreakTouchListener;
import o.ErrorCategory;

import kotlin.jvm.internal.Intrinsics;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import kotlin.Unit;

public class PackshotImageHolder implements PackshotClickable, PackshotImageView.OnImageLoadedListener {
    private final View packshotView;
    private final PackshotImageView imageView;
    public final TextView titleView;

    /**
     * Any of the three lookups can return null, so every later use of these fields checks for null
     * first.
     */
    public PackshotImageHolder(View view) {
        Intrinsics.checkNotNull(view, "");
        this.packshotView = view.findViewById(2131362845);
        this.titleView = (TextView) view.findViewById(2131362858);
        this.imageView = (PackshotImageView) view.findViewById(2131363016);
    }

    /**
     * A main image without a usable pressed image still reaches the fallback branch after the main
     * image has been set: a valid fallback then replaces it, and with no valid fallback the image
     * view is hidden. Example: image and pressedImage both with URLs take the touch-swap path and
     * fallbackImage is ignored.
     */
    public final void bindImages(ImageSource fallbackImage, ImageSource image, ImageSource pressedImage) {
        Unit fallbackResult = null;
        Unit result;
        if (image != null) {
            CharSequence url = (CharSequence) image.url;
            // A null or empty URL counts as no image, so the branch below is skipped.
            if (url == null || url.length() == 0) {
                image = null;
            }
            if (image != null) {
                PackshotImageView packshotImageView = this.imageView;
                if (packshotImageView != null) {
                    packshotImageView.setImage(image);
                    // The listener carries this exact image so a failure report names its URL.
                    packshotImageView.setOnImageLoadedListener(new PackshotImageLoadListener(image, this));
                }
                if (pressedImage != null) {
                    CharSequence pressedUrl = (CharSequence) pressedImage.url;
                    if (pressedUrl == null || pressedUrl.length() == 0) {
                        pressedImage = null;
                    }
                    if (pressedImage != null) {
                        showImage(image, pressedImage);
                        result = Unit.INSTANCE;
                    } else {
                        result = null;
                    }
                } else {
                    result = null;
                }
            } else {
                result = null;
            }
        } else {
            result = null;
        }
        // Without a usable image pair, fall back to the single image or hide the view.
        if (result == null) {
            if (fallbackImage != null) {
                CharSequence fallbackUrl = (CharSequence) fallbackImage.url;
                if (fallbackUrl == null || fallbackUrl.length() == 0) {
                    fallbackImage = null;
                }
                if (fallbackImage != null) {
                    View view = this.packshotView;
                    if (view != null) {
                        // Clears a swap listener left by an earlier bindImages call, so touches no
                        // longer switch to that call's pressed image.
                        view.setOnTouchListener(null);
                    }
                    PackshotImageView packshotImageView = this.imageView;
                    if (packshotImageView != null) {
                        packshotImageView.setImage(fallbackImage);
                        packshotImageView.setOnImageLoadedListener(new PackshotImageLoadListener(fallbackImage, this));
                    }
                    fallbackResult = Unit.INSTANCE;
                }
            }
            if (fallbackResult == null) {
                PackshotImageView packshotImageView = this.imageView;
                if (packshotImageView != null) {
                    // Hides only the image view; the title view is left as it is.
                    packshotImageView.setVisibility(View.GONE);
                }
            }
        }
    }

    // Queues the pressed-state image for preloading and swaps images on touch.
    private final void showImage(final ImageSource image, final ImageSource pressedImage) {
        PackshotImageView packshotImageView = this.imageView;
        if (packshotImageView != null) {
            // The loop walks a one-element array, so only the pressed image is checked; it is
            // queued only with a non-empty URL and when not equal to ImageSource.EMPTY.
            ImageSource[] images = {pressedImage};
            Intrinsics.checkNotNull(images, "");
            for (int i = 0; i <= 0; i++) {
                ImageSource candidate = images[i];
                if (candidate != null) {
                    CharSequence charSequence = (CharSequence) candidate.url;
                    if (!(charSequence == null || charSequence.length() == 0)
                            && !Intrinsics.areEqual(candidate, ImageSource.EMPTY)) {
                        packshotImageView.preloadQueue.add(candidate);
                    }
                }
            }
        }
        View view = this.packshotView;
        if (view != null) {
            // The pressed image is passed before the main image, the same order as handleTouch's
            // pressedImage and releasedImage parameters.
            view.setOnTouchListener(new AdBreakTouchListener(this, pressedImage, image));
        }
    }

    /**
     * Action 0 is ACTION_DOWN and shows pressedImage; 1 (ACTION_UP) and 3 (ACTION_CANCEL) restore
     * releasedImage, so a cancelled gesture still puts the picture back; other actions such as 2
     * (ACTION_MOVE) change nothing. Every branch returns false, leaving the event unconsumed so
     * the view's own handling, including clicks, still runs. motionEvent is not null-checked.
     */
    public static boolean handleTouch(PackshotImageHolder holder, ImageSource pressedImage, ImageSource releasedImage, MotionEvent motionEvent) {
        Intrinsics.checkNotNull(holder, "");
        Intrinsics.checkNotNull(pressedImage, "");
        Intrinsics.checkNotNull(releasedImage, "");
        int action = motionEvent.getAction();
        if (action == 0) {
            PackshotImageView packshotImageView = holder.imageView;
            if (packshotImageView != null) {
                packshotImageView.setImage(pressedImage);
                packshotImageView.setOnImageLoadedListener(new PackshotImageLoadListener(pressedImage, holder));
            }
            return false;
        } else if (!(action != 1 && action != 3)) {
            PackshotImageView packshotImageView2 = holder.imageView;
            if (packshotImageView2 != null) {
                packshotImageView2.setImage(releasedImage);
                packshotImageView2.setOnImageLoadedListener(new PackshotImageLoadListener(releasedImage, holder));
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public void setOnPackshotClickListener(View.OnClickListener onClickListener) {
        View view = this.packshotView;
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
    }

    /**
     * Reports only the message, without the URL and title change that PackshotImageLoadListener
     * adds.
     */
    @Override
    public final void onImageLoaded(boolean loaded, String message) {
        if (!loaded) {
            ErrorReporter.report(ErrorCategory.IMAGE_LOAD_FAILURE, message);
        }
    }
}
