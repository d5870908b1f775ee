/*
 * Reads a CompoundButton's button drawable and tint from styled attributes, and re-applies a tint
 * list and tint mode set in code to the button drawable. loadFromAttributes picks a drawable from
 * index 1 and falls back to index 0, then hands the values at indices 2 and 3 to getDataDir
 * helpers. setTintList and setTintMode store a value and a flag, then call applyTint. applyTint
 * wraps and mutates the current drawable and sets it back on the button. onCheckedChanged re-runs
 * applyTint, guarded by inCheckedChange.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

class CompoundButtonHelper {
    private ColorStateList buttonTintList = null;
    private PorterDuff.Mode buttonTintMode = null;
    private final CompoundButton compoundButton;
    /**
     * These flags separate "never set" from "set to null": setTintList(null) still sets the flag,
     * so applyTint passes the null list on rather than skipping it.
     */
    private boolean hasButtonTintList = false;
    private boolean hasButtonTintMode = false;
    /**
     * Set just before applyTint runs from onCheckedChanged and cleared by the next call, so that
     * next call does nothing.
     */
    private boolean inCheckedChange;

    CompoundButtonHelper(CompoundButton compoundButton) {
        this.compoundButton = compoundButton;
    }

    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = this.compoundButton.getContext();
        // The same attribute array goes to obtainStyledAttributes and to setOptimizationLevel.yL_.
        // The indices 0 to 3 below are positions within this array.
        int[] attrIds = onSetShuffleMode.RemoteActionCompatParcelizer.removeOnContextAvailableListener;
        supportNavigateUpTo tintArray = new supportNavigateUpTo(context, context.obtainStyledAttributes(attrs, attrIds, defStyleAttr, 0));
        CompoundButton compoundbutton = this.compoundButton;
        setOptimizationLevel.yL_(compoundbutton, compoundbutton.getContext(), onSetShuffleMode.RemoteActionCompatParcelizer.removeOnContextAvailableListener, attrs, tintArray.AudioAttributesCompatParcelizer, defStyleAttr, 0);
        try {
            boolean buttonDrawableSet = false;
            int compatDrawableIndex = onSetShuffleMode.RemoteActionCompatParcelizer.removeOnTrimMemoryListener;
            // Index 1 is tried first. If its resource is missing, the NotFoundException leaves
            // buttonDrawableSet false, so index 0 is used instead.
            if (tintArray.AudioAttributesCompatParcelizer.hasValue(1)) {
                int compatDrawableAttr = onSetShuffleMode.RemoteActionCompatParcelizer.removeOnTrimMemoryListener;
                int resourceId = tintArray.AudioAttributesCompatParcelizer.getResourceId(1, 0);
                // getResourceId returns the default 0 when the value is not a resource, so 0 means
                // there is nothing to load.
                if (resourceId != 0) {
                    try {
                        CompoundButton compoundButton = this.compoundButton;
                        compoundButton.setButtonDrawable(getDefaultViewModelCreationExtras.hy_(compoundButton.getContext(), resourceId));
                        buttonDrawableSet = true;
                    } catch (Resources.NotFoundException e) {
                        // falls back to the plain button drawable attribute below
                    }
                }
            }
            // Runs when index 1 was absent, was 0, or could not be found.
            if (!buttonDrawableSet) {
                int drawableIndex = onSetShuffleMode.RemoteActionCompatParcelizer.removeOnNewIntentListener;
                if (tintArray.AudioAttributesCompatParcelizer.hasValue(0)) {
                    int drawableAttr = onSetShuffleMode.RemoteActionCompatParcelizer.removeOnNewIntentListener;
                    int resourceId = tintArray.AudioAttributesCompatParcelizer.getResourceId(0, 0);
                    if (resourceId != 0) {
                        CompoundButton compoundButton = this.compoundButton;
                        compoundButton.setButtonDrawable(getDefaultViewModelCreationExtras.hy_(compoundButton.getContext(), resourceId));
                    }
                }
            }
            int tintIndex = onSetShuffleMode.RemoteActionCompatParcelizer.setContentView;
            if (tintArray.AudioAttributesCompatParcelizer.hasValue(2)) {
                CompoundButton compoundButton = this.compoundButton;
                int tintAttr = onSetShuffleMode.RemoteActionCompatParcelizer.setContentView;
                getDataDir.BD_(compoundButton, tintArray.nA_(2));
            }
            int tintModeIndex = onSetShuffleMode.RemoteActionCompatParcelizer.startActivityForResult;
            if (tintArray.AudioAttributesCompatParcelizer.hasValue(3)) {
                CompoundButton compoundButton = this.compoundButton;
                int tintModeAttr = onSetShuffleMode.RemoteActionCompatParcelizer.startActivityForResult;
                // getInt falls back to -1 when index 3 holds no integer. That value and a null are
                // passed to onPostCreate.lZ_.
                getDataDir.BE_(compoundButton, onPostCreate.lZ_(tintArray.AudioAttributesCompatParcelizer.getInt(3, -1), null));
            }
        } finally {
            // In finally, so the typed array is recycled even if loading a drawable throws.
            tintArray.AudioAttributesCompatParcelizer.recycle();
        }
    }

    void setTintList(ColorStateList tint) {
        this.buttonTintList = tint;
        this.hasButtonTintList = true;
        applyTint();
    }

    ColorStateList getTintList() {
        return this.buttonTintList;
    }

    void setTintMode(PorterDuff.Mode tintMode) {
        this.buttonTintMode = tintMode;
        this.hasButtonTintMode = true;
        applyTint();
    }

    // Skips every second call; otherwise re-applies the tint.
    void onCheckedChanged() {
        if (this.inCheckedChange) {
            this.inCheckedChange = false;
            return;
        }
        this.inCheckedChange = true;
        applyTint();
    }

    void applyTint() {
        Drawable buttonDrawable = getDataDir.BA_(this.compoundButton);
        // Does nothing unless a drawable exists and setTintList or setTintMode has been called at
        // least once. A button styled only from XML keeps its drawable untouched here.
        if (buttonDrawable != null && (this.hasButtonTintList || this.hasButtonTintMode)) {
            // mutate gives the wrapped drawable its own state, so tinting it does not change other
            // drawables loaded from the same resource.
            buttonDrawable = size.uG_(buttonDrawable).mutate();
            if (this.hasButtonTintList) {
                size.uD_(buttonDrawable, this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                size.uE_(buttonDrawable, this.buttonTintMode);
            }
            // Copies the button's current drawable state so the new drawable shows the right
            // checked or pressed look at once.
            if (buttonDrawable.isStateful()) {
                buttonDrawable.setState(this.compoundButton.getDrawableState());
            }
            this.compoundButton.setButtonDrawable(buttonDrawable);
        }
    }
}
