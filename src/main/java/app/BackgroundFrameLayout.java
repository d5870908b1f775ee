/*
 * A FrameLayout that, after its background or measure spec changes, posts a task that paints one
 * child view with a translucent version of a resource colour, unless the latest configuration item
 * reports the connected state. setBackground, setBackgroundColor and onMeasure all share the
 * single backgroundUpdater runnable, and each removes any pending copy before posting, so a burst
 * of calls collapses into one run on the UI queue. The background setters post only once the view
 * has a nonzero width, while onMeasure posts whenever the spec pair differs from the cached one.
 */
package app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bt.tv.common.reporting.Log;

public class BackgroundFrameLayout extends FrameLayout {

    private static final String TAG = "BackgroundFrameLayout";

    @SuppressWarnings("unused")
    public BackgroundFrameLayout(Context context) {
        super(context);
    }

    @SuppressWarnings("unused")
    public BackgroundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unused")
    public BackgroundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        // Before layout the width is 0, so nothing is posted here; the first onMeasure posts the
        // update instead, because the cached specs start at -1.
        if (getWidth() > 0) {
            removeCallbacks(backgroundUpdater);
            post(backgroundUpdater);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        if (getWidth() > 0) {
            removeCallbacks(backgroundUpdater);
            post(backgroundUpdater);
        }
    }

    /**
     * These hold the last measure specs seen, not pixel sizes; -1 means none seen yet.
     */
    private int measuredWidth = -1;
    private int measuredHeight = -1;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (measuredWidth != widthMeasureSpec || measuredHeight != heightMeasureSpec) {
            measuredWidth = widthMeasureSpec;
            measuredHeight = heightMeasureSpec;
            // onMeasure can be called multiple times with the same spec; the background is
            // only re-applied when the spec changes
            removeCallbacks(backgroundUpdater);
            post(backgroundUpdater);
        }
    }

    /**
     * Applies the translucent background to the target child view, unless the last item
     * of the current configuration is in the connected state.
     */
    private final Runnable backgroundUpdater = () -> {
        try {
            ReflectionHelper instance = ReflectionHelper.getInstance();
            // A null result skips the connectivity check, so the translucent background is
            // applied.
            ConfigResponse configResponse = (ConfigResponse) ReflectionHelper.invoke(new Object[]{instance}, -1991544025, 1991544025 + 2,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null))
                            .getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
            if (configResponse != null) {
                ItemList items = configResponse.getItems();
                if (items != null) {
                    // A null inner list counts as empty.
                    int size = items.items == null ? 0 : items.items.size();
                    // Only the last item's key decides: items [A, CONNECTED] skip the update,
                    // while [CONNECTED, A] do not.
                    if (size > 0 && ConnectivityState.CONNECTED.equals(items.items.get(size - 1).getKey())) {
                        return;
                    }
                }
            }

            // If no descendant has this id, the runnable does nothing further.
            View view = findViewById(2131363259);
            if (view != null) {
                setTranslucentBackground(view, true);
            }
        } catch (Throwable thrown) {
            // A Runnable cannot declare checked exceptions, so any failure, including checked
            // reflection errors, is rethrown unwrapped on the UI thread.
            throw sneakyThrow(thrown);
        }
    };

    /**
     * With b true, the colour keeps its RGB and gets alpha 0xF2 (242 of 255, about 95% opaque),
     * discarding the resource colour's own alpha. With b false, the colour is used unchanged. A
     * null view is only logged, with a new Exception so the caller's stack is recorded.
     */
    public void setTranslucentBackground(View view, boolean b) {
        if (view != null) {

            int opaqueColor = ResourcesHelper.getColor(getContext(), 2131099747);
            if (b) {
                // Same colour with an alpha of 0xF2
                view.setBackgroundColor(Color.argb(0xF2, Color.red(opaqueColor), Color.green(opaqueColor), Color.blue(opaqueColor)));
            } else {
                view.setBackgroundColor(opaqueColor);
            }

        } else {
            Log.e(TAG, "View not found to set background on", new Exception());
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so no ClassCastException occurs; the RuntimeException return type
        // only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
