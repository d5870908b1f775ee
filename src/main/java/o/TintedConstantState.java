/*
 * Shareable constant state for a tinted drawable wrapper, holding the wrapped drawable's state, a
 * tint list and mode, and configuration-change flags. Each new drawable is built from this state,
 * and the copy constructor shares the same references rather than cloning them.
 */
package o;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

final class TintedConstantState extends Drawable.ConstantState {
    int changingConfigurations;
    Drawable.ConstantState wrappedState;
    ColorStateList tintList = null;
    PorterDuff.Mode tintMode = TintDefaults.DEFAULT_TINT_MODE;

    TintedConstantState(TintedConstantState tintedConstantState) {
        // A null source keeps the defaults: no tint list, the default tint mode and zero flags.
        if (tintedConstantState != null) {
            this.changingConfigurations = tintedConstantState.changingConfigurations;
            this.wrappedState = tintedConstantState.wrappedState;
            this.tintList = tintedConstantState.tintList;
            this.tintMode = tintedConstantState.tintMode;
        }
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        // Delegates with null resources.
        return newDrawable(null);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        return new TintedDrawable(this, resources);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        // ORs this state's own flags with the wrapped state's flags, so a change that affects
        // either one is reported. For example, own 0x1 and wrapped 0x4 give 0x5; with no wrapped
        // state, only the own flags count.
        return this.changingConfigurations | (this.wrappedState != null ? this.wrappedState.getChangingConfigurations() : 0);
    }
}
