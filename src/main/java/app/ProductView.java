/*
 * An abstract FrameLayout base for views that show a ContentItem together with a progress
 * reporter, play focus and optional vod action, and that accept a play runnable.
 */
package app;

import o.HTTPTask;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import model.ContentItem;

/**
 * Base class for views that display a product
 */

public abstract class ProductView extends FrameLayout {

    public ProductView(Context context) {
        super(context);
    }

    public ProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each subclass decides how a null product is shown; CallToActionView hides itself.
     */
    protected abstract void setProduct(ContentItem product, HTTPTask progressReporter,
                                       String playFocus, ContentItem vodAction);

    protected abstract void setPlayRunnable(Runnable runnable);
}
