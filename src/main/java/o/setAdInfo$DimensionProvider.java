package o;

import android.content.Context;

/**
 * Supplies the corner radius in pixels, as a Float, from a dimension resource.
 */
final class setAdInfo$DimensionProvider extends getStopLiveStreamDrawableResId implements getItem {
    private Context context;

    @Override
    public final Object invoke() {
        return (float) this.context.getResources().getDimensionPixelSize(2131166153);
    }

    setAdInfo$DimensionProvider(Context context) {
        super(0);
        this.context = context;
    }
}
