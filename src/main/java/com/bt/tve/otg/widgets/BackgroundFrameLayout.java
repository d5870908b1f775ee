/*
 * Frame layout whose gradient background is also cut up and reused as the background of two
 * descendants: the tab bar chosen with setTabBar and the view with id toolbar. Each bar shows the
 * part of the gradient behind it, made slightly see-through. A change of measure spec or of
 * background posts refreshRunnable, which finds the bars and hands each one to
 * setTranslucentBackground. That method renders the gradient to a full-size bitmap, crops the
 * rectangle under the child, clears it from any nav shadow down, and sets it with reduced alpha.
 * When the colour scheme's two colours match, a flat colour is used instead of the bitmap.
 */
package com.bt.tve.otg.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.data.TabBarTheme;
import com.bt.tv.common.reporting.Log;

public class BackgroundFrameLayout extends FrameLayout {

    private static final String TAG = BackgroundFrameLayout.class.getSimpleName();
    /**
     * Resource id of the tab bar. It is -1 until setTabBar is called, and while it stays -1 the
     * refresh does nothing, including for the toolbar.
     */
    private int tabBarId = -1;

    /**
     * Created on first use in setTranslucentBackground and reused for every later clear.
     */
    private Paint shadowPaint;

    public BackgroundFrameLayout(Context context) {
        super(context);
    }

    public BackgroundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackgroundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BackgroundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Holds the measure specs from the last onMeasure that scheduled a refresh, not pixel sizes.
     */
    private int lastWidth = -1;
    private int lastHeight = -1;

    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public final void run() {
            if (tabBarId == -1) {
                Log.v(TAG, "No TabBarResId to set background on");
                return;
            }
            // findViewById searches this layout and its descendants, so the tab bar has to sit
            // inside it.
            final View tabBar = findViewById(tabBarId);
            if (tabBar != null) {
                setTranslucentBackground(tabBar);
            }
            //The toolbar only gets the background when no main fragment is on top
            if (!TVEApplication.getInstance().isMainFragmentOnTop()) {
                View settingsTabBar = findViewById(R.id.toolbar);
                if (settingsTabBar != null) {
                    setTranslucentBackground(settingsTabBar);
                }
            }
        }
    };

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //Only refresh when the measure specs have changed
        if (lastWidth == widthMeasureSpec && lastHeight == heightMeasureSpec) {
            return;
        }
        lastWidth = widthMeasureSpec;
        lastHeight = heightMeasureSpec;
        // Removing any pending run before posting keeps at most one refresh queued, however many
        // measure passes happen. Posting moves the work to the UI thread's queue rather than doing
        // it during measuring.
        removeCallbacks(refreshRunnable);
        post(refreshRunnable);
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        //If it's showing, refresh straight away
        if (getWidth() > 0) {
            // A width of 0 means the layout is not laid out yet; in that case the onMeasure path
            // schedules the refresh. If this override runs during construction, the width is 0, so
            // refreshRunnable, still unassigned then, is not touched.
            removeCallbacks(refreshRunnable);
            post(refreshRunnable);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        //If it's showing, refresh straight away
        if (getWidth() > 0) {
            removeCallbacks(refreshRunnable);
            post(refreshRunnable);
        }
    }

    /**
     * View to set the translucent background on
     *
     * @param tabBarResId resource id of view to set background on
     */
    public void setTabBar(int tabBarResId) {
        this.tabBarId = tabBarResId;
    }

    public final void setTranslucentBackground(View childView) {

        if (childView == null) {
            Log.e(TAG, "View not found to set background on", new Exception());
            return;
        }

        // Solid colour background when the primary and secondary colours match
        TabBarTheme tabBarTheme = TVEApplication.getInstance().colourScheme;
        // A null colour scheme skips this branch and takes the gradient path. Alpha 242 is about
        // 95% opaque and 230 about 90%. A primary colour of 0xFF112233 becomes 0xF2112233 on the
        // toolbar and 0xE6112233 on any other view.
        if (tabBarTheme != null && tabBarTheme.primaryColour == tabBarTheme.secondaryColour) {
            int bg = tabBarTheme.primaryColour;
            if (childView.getId() == R.id.toolbar) {
                childView.setBackgroundColor(
                    Color.argb(242, Color.red(bg), Color.green(bg), Color.blue(bg)));
            } else {
                childView.setBackgroundColor(
                    Color.argb(230, Color.red(bg), Color.green(bg), Color.blue(bg)));
            }
            return;
        }

        Drawable selfBackgroundDrawable = getBackground();

        //Get the self background as a gradient drawable
        if (!(selfBackgroundDrawable instanceof GradientDrawable)) {
            // Any other background, including none, leaves the child with no background.
            Log.v(TAG, "Setting background to null as no gradient to use");
            childView.setBackground(null);
            return;
        }
        GradientDrawable gd = (GradientDrawable) selfBackgroundDrawable;

        //Get the bitmap
        Bitmap backgroundBitmap;
        int backgroundMeasuredWidth = getMeasuredWidth();
        int backgroundMeasuredHeight = getMeasuredHeight();

        if (backgroundMeasuredWidth > 0 && backgroundMeasuredHeight > 0) {
            // The whole layout is rendered at 4 bytes per pixel, so a 1080 by 1920 layout takes
            // about 8.3 MB. The bitmap is recycled once the crop has been taken.
            backgroundBitmap = Bitmap.createBitmap(backgroundMeasuredWidth, backgroundMeasuredHeight,
                Bitmap.Config.ARGB_8888);
            Canvas backgroundCanvas = new Canvas(backgroundBitmap);
            // Bounds must be set before drawing, or the drawable draws into its previous bounds.
            gd.setBounds(0, 0, backgroundMeasuredWidth, backgroundMeasuredHeight);
            gd.draw(backgroundCanvas);
        } else {
            Log.w(TAG, "Attempt to get background bitmap with a view of no size");
            backgroundBitmap = null;
        }

        if (backgroundBitmap == null) {
            return;
        }

        //Measure the child without constraints
        childView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        Rect vbounds = new Rect();
        // A view outside this layout keeps vbounds empty. That sends it to the zero-size branch
        // below and leaves its background unchanged.
        if (!isDescendant(childView)) {
            Log.w(TAG, "Returning empty bounds for childView, as not within the background");
        } else {
            childView.getDrawingRect(vbounds);
            // Converts the child's own drawing rect into this layout's coordinates, which are also
            // the bitmap's pixel coordinates.
            offsetDescendantRectToMyCoords(childView, vbounds);
        }

        int bmWidth = vbounds.width();
        int bmHeight = vbounds.height();
        Bitmap childBackground;
        Log.v(TAG, "Getting view background from " + vbounds.left + "," + vbounds.top + "," + bmWidth + "," + bmHeight);
        if (bmWidth != 0 && bmHeight != 0) {
            // Negative positions are moved to 0, keeping the same width and height. createBitmap
            // throws if the rectangle does not fit inside backgroundBitmap.
            if (vbounds.left < 0 || vbounds.top < 0) {
                Log.e(TAG, "Call to getViewBackgroundBitmap with position " + vbounds.left + "," + vbounds.top + " on " + childView.toString(), new Exception());
                vbounds.left = 0;
                vbounds.top = 0;
            }
            childBackground = Bitmap.createBitmap(backgroundBitmap, vbounds.left, vbounds.top, bmWidth, bmHeight);

            int navShadowTop = -1;

            //If there is a nav shadow, the background is cleared from its top down
            if (childView instanceof ViewGroup) {
                View navShadow = findNavShadow((ViewGroup) childView);
                if (navShadow != null) {
                    Rect shadowBounds = new Rect();
                    navShadow.getDrawingRect(shadowBounds);
                    ((ViewGroup) childView).offsetDescendantRectToMyCoords(navShadow, shadowBounds);
                    // shadowBounds is now in the child's coordinates, which match the cropped
                    // bitmap whose origin is the child's top-left corner.
                    navShadowTop = shadowBounds.top;
                }
            }
            if (navShadowTop >= 0) {
                if (shadowPaint == null) {
                    //Paint that clears whatever it is drawn over
                    shadowPaint = new Paint();
                    shadowPaint.setColor(Color.TRANSPARENT);
                    shadowPaint.setAlpha(0);
                    // DST_IN keeps the bitmap's pixels scaled by this paint's alpha, which is 0,
                    // so the drawn area becomes fully transparent.
                    shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    shadowPaint.setAntiAlias(true);
                }
                Canvas shadowFixCanvas = new Canvas(childBackground);
                // Clears from the shadow's top to the bottom. In a child 200 pixels tall with the
                // shadow at 180, rows 180 to 199 turn transparent.
                shadowFixCanvas.drawRect(0, navShadowTop, childBackground.getWidth(), childBackground.getHeight(), shadowPaint);
            }
        } else {
            Log.e(TAG, "Call to get tabbar background with width " + bmWidth + " and height " + bmHeight + " on " + childView.toString());
            childBackground = null;
        }

        backgroundBitmap.recycle();

        if (childBackground != null) {
            BitmapDrawable selectedDrawable = new BitmapDrawable(getResources(), childBackground);
            if (childView.getId() == R.id.toolbar) {
                // Same alphas as the flat-colour branch: 242 for the toolbar and 230 for other
                // views.
                selectedDrawable.setAlpha(242);
            } else {
                selectedDrawable.setAlpha(230);
            }
            childView.setBackground(selectedDrawable);
        }
    }

    /**
     * Find the first descendant view whose tag contains "NavShadow"
     */
    private View findNavShadow(ViewGroup view) {
        int count = view.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = view.getChildAt(i);
            // A child's descendants are searched before the child's own tag, so a deeper match in
            // an earlier branch wins. The view passed in is never checked itself, only the views
            // below it.
            if (child instanceof ViewGroup) {
                View shadow = findNavShadow((ViewGroup) child);
                if (shadow != null) {
                    return shadow;
                }
            }
            Object tag = child.getTag();
            if (tag instanceof String && ((String) tag).contains("NavShadow")) {
                return child;
            }
        }
        return null;
    }

    private boolean isDescendant(View child) {
        // Walks up the parent chain. The result is true only for views strictly below this layout,
        // so the layout itself gives false.
        ViewParent parent = child.getParent();
        while (parent != null) {
            if (parent == this) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }
}
