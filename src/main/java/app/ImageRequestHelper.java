/*
 * Holds three configs for image loading, one of them derived from a tracker config. It also offers
 * two static helpers: one builds an error result with the right drawable, and one decides whether
 * a hardware bitmap config may be used for a request.
 */
package app;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public final class ImageRequestHelper {
  public final StartConfig start;

  public final TraceparentConfig traceparent;

  public final NetworkTrackingConfig networkTracking;

  public ImageRequestHelper(StartConfig future_writeableCacheFactory,
      TraceparentConfig future_fetcherFactory,
      TrackerConfig future_decoderFactories) {
    start = future_writeableCacheFactory;
    traceparent = future_fetcherFactory;
    // Only this field is derived; the other two configs are stored as given.
    networkTracking = TrackingConfigs.networkTrackingFrom(future_decoderFactories);
  }

  public static ErrorResult errorResult(LoadRequest request, Throwable throwable) {
    Drawable drawable = null;
    // Missing request data tries the fallback drawable first. Other errors, and a fallback that
    // resolves to null, use the error drawable.
    if ((throwable instanceof coil.request.NullRequestDataException)) {
      int id = request.fallbackResId;
      drawable = RequestDrawables.resolveDrawable(request, id, request.fallbackDrawable, request.defaults.fallback);
    }
    if (drawable == null) {
      drawable = RequestDrawables.resolveDrawable(request, request.errorResId, request.errorDrawable, request.defaults.error);
    }
    return new ErrorResult(drawable, request, throwable);
  }

  public static boolean canUseHardwareBitmap(LoadRequest request, Bitmap.Config config)
  {
    // Any other config, and any config below API 26, is allowed.
    if ((Build.VERSION.SDK_INT >= 26) && (config == Bitmap.Config.HARDWARE))
    {
      if (!request.allowHardware) {
        return false;
      }
      if ((request.target instanceof ViewLoadTarget))
      {
        View view = ((ViewLoadTarget)request.target).getView();
        // A detached view passes this check; only an attached view without hardware acceleration
        // is rejected.
        if ((view.isAttachedToWindow()) && (!view.isHardwareAccelerated())) {
          return false;
        }
      }
    }
    return true;
  }

}
