/*
 * Tracks up to three sources of tint for one view's background and reapplies whichever one wins to
 * the drawable the view currently has. Internal tint is the tint manager's list for the background
 * resource id. Explicit tint comes from setBackgroundTintList and setBackgroundTintMode. Framework
 * tint is read back from the view through ViewHelper each time tint is applied. Every setter ends
 * by calling applyBackgroundTint, so callers only change state, and loadFromAttributes seeds the
 * resource id and tint from XML attributes.
 */
package app;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

class BackgroundTintHelper {
    /**
     * Tint looked up for backgroundResId. It is null when the manager has no list for that
     * resource or when a drawable was set directly.
     */
    private TintData internalTint;
    /**
     * Explicit tint from the setters. Once created it is never set back to null, and
     * applyBackgroundTint prefers it over internalTint.
     */
    private TintData backgroundTint;
    /**
     * Scratch holder that applyFrameworkTint reuses, clearing and refilling it on each call.
     */
    private TintData frameworkTint;
    private final View view;
    private final TintManager tintManager;
    /**
     * -1 means no resource id is known, as after construction or after onSetBackgroundDrawable.
     */
    private int backgroundResId;
    
    BackgroundTintHelper(final View view) {
        this.backgroundResId = -1;
        this.view = view;
        this.tintManager = TintManager.get();
    }
    
    /**
     * Reads positions 0, 1 and 2 of the BackgroundHelper typed array: background, tint list and
     * tint mode. The finally block recycles the array even if a lookup throws.
     */
    void loadFromAttributes(final AttributeSet attrs, final int defStyleAttr) {
        final Context context = this.view.getContext();
        final int[] backgroundAttrs = WidgetResources.styleable.BackgroundHelper;
        final StyledAttributes attributes = new StyledAttributes(context, context.obtainStyledAttributes(attrs, backgroundAttrs, defStyleAttr, 0));
        final View view = this.view;
        ViewHelper.saveAttributeDataForStyleable(view, view.getContext(), WidgetResources.styleable.BackgroundHelper, attrs, attributes.typedArray, defStyleAttr, 0);
        try {
            final int backgroundIndex = WidgetResources.styleable.BackgroundHelper_background;
            if (attributes.typedArray.hasValue(0)) {
                final int backgroundValueIndex = WidgetResources.styleable.BackgroundHelper_background;
                this.backgroundResId = attributes.typedArray.getResourceId(0, -1);
                // If the resource has no tint list, internalTint is left as it was here, unlike
                // setBackgroundResource, which clears it.
                final ColorStateList tintList = this.tintManager.getTintList(this.view.getContext(), this.backgroundResId);
                if (tintList != null) {
                    this.setInternalTintList(tintList);
                }
            }
            final int tintIndex = WidgetResources.styleable.BackgroundHelper_backgroundTint;
            if (attributes.typedArray.hasValue(1)) {
                final View targetView = this.view;
                final int tintValueIndex = WidgetResources.styleable.BackgroundHelper_backgroundTint;
                // The explicit tint list is handed to the view through ViewHelper rather than
                // stored in backgroundTint directly.
                ViewHelper.setBackgroundTintList(targetView, attributes.getColorStateList(1));
            }
            final int tintModeIndex = WidgetResources.styleable.BackgroundHelper_backgroundTintMode;
            if (attributes.typedArray.hasValue(2)) {
                final View targetView = this.view;
                final int tintModeValueIndex = WidgetResources.styleable.BackgroundHelper_backgroundTintMode;
                ViewHelper.setBackgroundTintMode(targetView, DrawableHelper.toPorterDuffMode(attributes.typedArray.getInt(2, -1), null));
            }
        }
        finally {
            attributes.typedArray.recycle();
        }
    }
    
    /**
     * Always replaces internalTint. It becomes null when the manager is absent or has no list for
     * the id.
     */
    void setBackgroundResource(final int backgroundResId) {
        this.backgroundResId = backgroundResId;
        final ColorStateList tintList;
        if (this.tintManager != null) {
            tintList = this.tintManager.getTintList(this.view.getContext(), backgroundResId);
        }
        else {
            tintList = null;
        }
        this.setInternalTintList(tintList);
        this.applyBackgroundTint();
    }
    
    /**
     * A drawable set directly has no resource id, so internal tint is dropped and only explicit or
     * framework tint can apply. The drawable argument itself is never read.
     */
    void onSetBackgroundDrawable(final Drawable drawable) {
        this.backgroundResId = -1;
        this.setInternalTintList(null);
        this.applyBackgroundTint();
    }
    
    /**
     * hasTintList is set to true even when the list passed in is null.
     */
    void setBackgroundTintList(final ColorStateList tintList) {
        if (this.backgroundTint == null) {
            this.backgroundTint = new TintData();
        }
        this.backgroundTint.tintList = tintList;
        this.backgroundTint.hasTintList = true;
        this.applyBackgroundTint();
    }
    
    /**
     * Returns null both when no explicit tint was ever set and when a null list was set.
     */
    ColorStateList getBackgroundTintList() {
        final TintData backgroundTint = this.backgroundTint;
        ColorStateList tintList;
        if (backgroundTint != null) {
            tintList = backgroundTint.tintList;
        }
        else {
            tintList = null;
        }
        return tintList;
    }
    
    void setBackgroundTintMode(final PorterDuff.Mode tintMode) {
        if (this.backgroundTint == null) {
            this.backgroundTint = new TintData();
        }
        this.backgroundTint.tintMode = tintMode;
        this.backgroundTint.hasTintMode = true;
        this.applyBackgroundTint();
    }
    
    PorterDuff.Mode getBackgroundTintMode() {
        final TintData backgroundTint = this.backgroundTint;
        PorterDuff.Mode tintMode;
        if (backgroundTint != null) {
            tintMode = backgroundTint.tintMode;
        }
        else {
            tintMode = null;
        }
        return tintMode;
    }
    
    /**
     * Precedence: with no background there is nothing to do. Next, when shouldUseInternalTint
     * allows it, tint read back from the view wins if the view reports a list or a mode. Otherwise
     * explicit tint beats internal tint, and with neither the drawable is left untouched.
     */
    void applyBackgroundTint() {
        final Drawable background = this.view.getBackground();
        if (background == null) {
            return;
        }
        if (this.shouldUseInternalTint()) {
            if (this.applyFrameworkTint(background)) {
                return;
            }
        }
        if (this.backgroundTint != null) {
            TintManager.tintDrawable(background, this.backgroundTint, this.view.getDrawableState());
        }
        else if (this.internalTint != null) {
            TintManager.tintDrawable(background, this.internalTint, this.view.getDrawableState());
        }
    }
    
    /**
     * A non-null list reuses any existing holder, so its tint mode fields are kept. A null list
     * drops the holder entirely; either way the tint is then reapplied.
     */
    void setInternalTintList(final ColorStateList tintList) {
        if (tintList != null) {
            if (this.internalTint == null) {
                this.internalTint = new TintData();
            }
            this.internalTint.tintList = tintList;
            this.internalTint.hasTintList = true;
        }
        else {
            this.internalTint = null;
        }
        this.applyBackgroundTint();
    }
    
    /**
     * On SDK 22 or later the result is true only when internalTint exists. On exactly 21 it is
     * always true. Below 21 it is false, so framework tint is never read there.
     */
    private boolean shouldUseInternalTint() {
        final int sdkInt = Build.VERSION.SDK_INT;
        boolean result = false;
        if (sdkInt > 21) {
            if (this.internalTint != null) {
                result = true;
            }
            return result;
        }
        return sdkInt == 21;
    }
    
    /**
     * Returns true only when the view reports a tint list or a tint mode. In that case the
     * drawable has already been tinted with those values and the caller stops.
     */
    private boolean applyFrameworkTint(final Drawable drawable) {
        if (this.frameworkTint == null) {
            this.frameworkTint = new TintData();
        }
        final TintData frameworkTint = this.frameworkTint;
        // Clear the old values so that a list or mode the view no longer reports is not applied
        // again.
        frameworkTint.tintList = null;
        frameworkTint.hasTintList = false;
        frameworkTint.tintMode = null;
        frameworkTint.hasTintMode = false;
        final ColorStateList tintList = ViewHelper.getBackgroundTintList(this.view);
        if (tintList != null) {
            frameworkTint.hasTintList = true;
            frameworkTint.tintList = tintList;
        }
        final PorterDuff.Mode tintMode = ViewHelper.getBackgroundTintMode(this.view);
        if (tintMode != null) {
            frameworkTint.hasTintMode = true;
            frameworkTint.tintMode = tintMode;
        }
        if (!frameworkTint.hasTintList && !frameworkTint.hasTintMode) {
            return false;
        }
        TintManager.tintDrawable(drawable, frameworkTint, this.view.getDrawableState());
        return true;
    }
}
