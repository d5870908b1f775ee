/*
 * Reads a check-mark drawable and its tint settings from styled attributes, and keeps a tint list
 * and tint mode that callers set later. Both tint setters record their value and then re-apply it
 * through applyCheckMarkTint. That method replaces the view's check mark with a wrapped, mutated
 * and tinted copy. It does nothing while the view has no check mark or no tint has been set, so
 * loadFromAttributes normally runs first to install the drawable.
 */
package app;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

class CheckedTextViewHelper {
    private ColorStateList checkMarkTintList;
    private PorterDuff.Mode checkMarkTintMode;
    private final CheckedTextView checkedTextView;
    /**
     * Set to true even when setSupportTintList receives null, so an explicit null tint is still
     * applied, while a tint that was never set is left alone.
     */
    private boolean hasCheckMarkTint;
    private boolean hasCheckMarkTintMode;
    private boolean skipNextApply;

    CheckedTextViewHelper(CheckedTextView checkedTextView) {
        this.checkMarkTintList = null;
        this.checkMarkTintMode = null;
        this.hasCheckMarkTint = false;
        this.hasCheckMarkTintMode = false;
        this.checkedTextView = checkedTextView;
    }

    void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        Context context = this.checkedTextView.getContext();
        TintedAttributes attributes = new TintedAttributes(context,
                context.obtainStyledAttributes(attributeSet, ResourceIds.Styleable.checkedTextView, defStyleAttr, 0));
        CheckedTextView checkedTextView = this.checkedTextView;
        // Runs before the try block, so it is not covered by the finally that recycles the typed
        // array.
        ViewAttributeSupport.saveAttributeData(checkedTextView, checkedTextView.getContext(), ResourceIds.Styleable.checkedTextView, attributeSet, attributes.typedArray, defStyleAttr, 0);
        try {
            // Set to 1 once the compat check mark drawable was applied
            int resourceId;
            // Attribute index 1 wins; index 0 is used only when index 1 is absent, resolves to 0,
            // or names a missing resource. For example, hasValue(1) with id 0 leaves the flag at
            // 0, and the index-0 drawable is loaded.
            if (attributes.typedArray.hasValue(1)) {
                int compatResourceId = attributes.typedArray.getResourceId(1, 0);
                if (compatResourceId != 0) {
                    try {
                        checkedTextView = this.checkedTextView;
                        checkedTextView.setCheckMarkDrawable(DrawableResources.getDrawable(checkedTextView.getContext(), compatResourceId));
                        resourceId = 1;
                    } catch (Resources.NotFoundException e) {
                        resourceId = 0;
                    }
                } else {
                    resourceId = 0;
                }
            } else {
                resourceId = 0;
            }
            // From here on, resourceId holds a real resource id rather than the 0/1 flag; this
            // branch is reached only when the flag is 0.
            if (resourceId == 0 && attributes.typedArray.hasValue(0)) {
                resourceId = attributes.typedArray.getResourceId(0, 0);
                if (resourceId != 0) {
                    CheckedTextView view = this.checkedTextView;
                    view.setCheckMarkDrawable(DrawableResources.getDrawable(view.getContext(), resourceId));
                }
            }
            if (attributes.typedArray.hasValue(2)) {
                CheckMarkSupport.setCheckMarkTintList(this.checkedTextView, attributes.getColorStateList(2));
            }
            if (attributes.typedArray.hasValue(3)) {
                // A missing int reads as -1, and null is passed to the parser as its fallback
                // mode.
                CheckMarkSupport.setCheckMarkTintMode(this.checkedTextView, TintModeParser.toPorterDuffMode(attributes.typedArray.getInt(3, -1), null));
            }
        } finally {
            // Recycled in finally, so the typed array is released even if drawable loading throws.
            attributes.typedArray.recycle();
        }
    }

    void setSupportTintList(ColorStateList colorStateList) {
        this.checkMarkTintList = colorStateList;
        this.hasCheckMarkTint = true;
        applyCheckMarkTint();
    }

    void setSupportTintMode(PorterDuff.Mode mode) {
        this.checkMarkTintMode = mode;
        this.hasCheckMarkTintMode = true;
        applyCheckMarkTint();
    }

    // Applies the tint on every other call
    void skipOrApply() {
        // Toggles on each call: the first call applies and sets the flag, the second only clears
        // it, so calls 1, 3 and 5 apply and calls 2, 4 and 6 return early.
        if (this.skipNextApply) {
            this.skipNextApply = false;
            return;
        }
        this.skipNextApply = true;
        applyCheckMarkTint();
    }

    void applyCheckMarkTint() {
        Drawable checkMarkDrawable = CheckMarkSupport.getCheckMarkDrawable(this.checkedTextView);
        // Without a drawable there is nothing to tint; without either flag, the drawable keeps
        // whatever tint it already has.
        if (checkMarkDrawable != null && (this.hasCheckMarkTint || this.hasCheckMarkTintMode)) {
            // mutate() gives the wrapper its own state, so the tint does not leak into other
            // drawables that share the same constant state.
            checkMarkDrawable = DrawableTinting.wrap(checkMarkDrawable).mutate();
            if (this.hasCheckMarkTint) {
                DrawableTinting.setTintList(checkMarkDrawable, this.checkMarkTintList);
            }
            if (this.hasCheckMarkTintMode) {
                DrawableTinting.setTintMode(checkMarkDrawable, this.checkMarkTintMode);
            }
            // Copies the view's current state (for example checked or pressed) into the new
            // drawable, so it shows the matching tint colour at once rather than after the next
            // state change.
            if (checkMarkDrawable.isStateful()) {
                checkMarkDrawable.setState(this.checkedTextView.getDrawableState());
            }
            this.checkedTextView.setCheckMarkDrawable(checkMarkDrawable);
        }
    }
}
