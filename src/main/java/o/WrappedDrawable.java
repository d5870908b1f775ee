/*
 * Wraps one inner Drawable and forwards drawing, sizing, state, level and invalidation callbacks
 * to it, adding a tint of its own that reaches the inner drawable as a color filter. Tint, tint
 * mode and the inner drawable's constant state live in a DrawableWrapperState. This lets
 * getConstantState hand the state out and lets the state-based constructor rebuild the inner
 * drawable from it. setDrawable is where the inner drawable is swapped, and setState and the tint
 * setters all go through updateTintFilter.
 */
package o;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

class WrappedDrawable extends Drawable implements Drawable.Callback, DrawableHolder, Tintable {
   static final PorterDuff.Mode DEFAULT_TINT_MODE;
   /**
    * currentColor, tintMode and hasColorFilter record the last filter applied, so updateTintFilter
    * can skip reapplying an unchanged tint.
    */
   private int currentColor;
   private PorterDuff.Mode tintMode;
   Drawable drawable;
   private boolean hasColorFilter;
   private boolean mutated;
   DrawableWrapperState state;

   /**
    * Rebuilds from a shared state: the inner drawable is created from the state's stored constant
    * state, and the state object stays shared until mutate.
    */
   WrappedDrawable(DrawableWrapperState state, Resources resources) {
      this.state = state;
      this.inflateDrawable(resources);
   }

   /**
    * state is still null here, so cloneState builds a fresh one from null before the given
    * drawable is installed.
    */
   WrappedDrawable(Drawable drawable) {
      this.state = this.cloneState();
      this.setDrawable(drawable);
   }

   private void inflateDrawable(Resources resources) {
      DrawableWrapperState state = this.state;
      if (state != null && state.drawableState != null) {
         this.setDrawable(this.state.drawableState.newDrawable(resources));
      }

   }

   public void jumpToCurrentState() {
      this.drawable.jumpToCurrentState();
   }

   public void draw(Canvas canvas) {
      this.drawable.draw(canvas);
   }

   protected void onBoundsChange(Rect bounds) {
      Drawable drawable = this.drawable;
      if (drawable != null) {
         drawable.setBounds(bounds);
      }

   }

   public void setChangingConfigurations(int configurations) {
      this.drawable.setChangingConfigurations(configurations);
   }

   /**
    * ORs the wrapper's own mask, the state's mask when present and the inner drawable's mask, so a
    * change that affects any of them is reported.
    */
   public int getChangingConfigurations() {
      int configurations = super.getChangingConfigurations();
      ConstantState state = this.state;
      int stateConfigurations = 0;
      if (state != null) {
         stateConfigurations = state.getChangingConfigurations();
      }

      return configurations | stateConfigurations | this.drawable.getChangingConfigurations();
   }

   public void setDither(boolean dither) {
      this.drawable.setDither(dither);
   }

   public void setFilterBitmap(boolean filter) {
      this.drawable.setFilterBitmap(filter);
   }

   public void setAlpha(int alpha) {
      this.drawable.setAlpha(alpha);
   }

   public void setColorFilter(ColorFilter filter) {
      this.drawable.setColorFilter(filter);
   }

   /**
    * Stateful when the tint list varies by state or the inner drawable is stateful. With hasState
    * false, the tint is left out.
    */
   public boolean isStateful() {
      DrawableWrapperState state;
      ColorStateList tint;
      if (this.hasState() && (state = this.state) != null) {
         tint = state.tint;
      } else {
         tint = null;
      }

      boolean stateful;
      if (tint != null && tint.isStateful() || this.drawable.isStateful()) {
         stateful = true;
      } else {
         stateful = false;
      }

      return stateful;
   }

   /**
    * updateTintFilter sits left of the OR so it always runs, even when the inner drawable already
    * reported a change.
    */
   public boolean setState(int[] stateSet) {
      boolean changed = this.drawable.setState(stateSet);
      return this.updateTintFilter(stateSet) || changed;
   }

   public int[] getState() {
      return this.drawable.getState();
   }

   public Drawable getCurrent() {
      return this.drawable.getCurrent();
   }

   public boolean setVisible(boolean visible, boolean restart) {
      boolean changed;
      if (!super.setVisible(visible, restart) && !this.drawable.setVisible(visible, restart)) {
         changed = false;
      } else {
         changed = true;
      }

      return changed;
   }

   public int getOpacity() {
      return this.drawable.getOpacity();
   }

   public Region getTransparentRegion() {
      return this.drawable.getTransparentRegion();
   }

   public int getIntrinsicWidth() {
      return this.drawable.getIntrinsicWidth();
   }

   public int getIntrinsicHeight() {
      return this.drawable.getIntrinsicHeight();
   }

   public int getMinimumWidth() {
      return this.drawable.getMinimumWidth();
   }

   public int getMinimumHeight() {
      return this.drawable.getMinimumHeight();
   }

   public boolean getPadding(Rect padding) {
      return this.drawable.getPadding(padding);
   }

   public void setAutoMirrored(boolean mirrored) {
      DrawableHelper.setAutoMirrored(this.drawable, mirrored);
   }

   public boolean isAutoMirrored() {
      return DrawableHelper.isAutoMirrored(this.drawable);
   }

   public boolean onLayoutDirectionChanged(int layoutDirection) {
      return DrawableHelper.setLayoutDirection(this.drawable, layoutDirection);
   }

   public int getLayoutDirection() {
      return DrawableHelper.getLayoutDirection(this.drawable);
   }

   /**
    * Refreshes changingConfigurations before handing out the state. Without an inner constant
    * state it returns null, so the wrapper cannot be rebuilt from state.
    */
   public ConstantState getConstantState() {
      DrawableWrapperState state = this.state;
      if (state != null && state.drawableState != null) {
         this.state.changingConfigurations = this.getChangingConfigurations();
         return this.state;
      } else {
         return null;
      }
   }

   /**
    * Runs at most once, and only if the base mutate returns this. The state is cloned so tint
    * changes stop reaching wrappers that share the old state. The inner drawable is then mutated,
    * and the clone points at its new constant state.
    */
   public Drawable mutate() {
      if (!this.mutated && super.mutate() == this) {
         this.state = this.cloneState();
         Drawable drawable = this.drawable;
         if (drawable != null) {
            drawable.mutate();
         }

         DrawableWrapperState state = this.state;
         if (state != null) {
            Drawable current = this.drawable;
            ConstantState constantState;
            if (current != null) {
               constantState = current.getConstantState();
            } else {
               constantState = null;
            }

            state.drawableState = constantState;
         }

         this.mutated = true;
      }

      return this;
   }

   private DrawableWrapperState cloneState() {
      return new DrawableWrapperState(this.state);
   }

   /**
    * These three receive the inner drawable's callbacks and re-raise them as the wrapper's own, so
    * the host redraws or schedules the wrapper.
    */
   public void invalidateDrawable(Drawable who) {
      this.invalidateSelf();
   }

   public void scheduleDrawable(Drawable who, Runnable what, long when) {
      this.scheduleSelf(what, when);
   }

   public void unscheduleDrawable(Drawable who, Runnable what) {
      this.unscheduleSelf(what);
   }

   protected boolean onLevelChange(int level) {
      return this.drawable.setLevel(level);
   }

   public void setTint(int tint) {
      this.setTintList(ColorStateList.valueOf(tint));
   }

   public void setTintList(ColorStateList tint) {
      this.state.tint = tint;
      this.updateTintFilter(this.getState());
   }

   public void setTintMode(PorterDuff.Mode mode) {
      this.state.tintMode = mode;
      this.updateTintFilter(this.getState());
   }

   /**
    * Picks the color for stateSet, falling back to the list's default, and applies it via
    * setColorFilter, which reaches the inner drawable through the overridden one-argument
    * setColorFilter. For example, a list with red when pressed and blue by default gives red while
    * pressed; a second call in the same state finds the same color and mode and returns false. A
    * missing tint or mode clears the filter.
    */
   private boolean updateTintFilter(int[] stateSet) {
      if (!this.hasState()) {
         return false;
      } else {
         ColorStateList tint = this.state.tint;
         PorterDuff.Mode mode = this.state.tintMode;
         boolean changed = false;
         if (tint != null && mode != null) {
            int color = tint.getColorForState(stateSet, tint.getDefaultColor());
            if (!this.hasColorFilter || color != this.currentColor || mode != this.tintMode) {
               this.setColorFilter(color, mode);
               this.currentColor = color;
               this.tintMode = mode;
               this.hasColorFilter = true;
               changed = true;
            }
         } else {
            this.hasColorFilter = false;
            this.clearColorFilter();
         }

         return changed;
      }
   }

   @Override
   public final Drawable getDrawable() {
      return this.drawable;
   }

   /**
    * Unhooks the old drawable so it no longer invalidates this wrapper, then hooks the new one and
    * copies its visibility, state, level and bounds onto the wrapper. It also stores the new
    * drawable's constant state for getConstantState. Passing null leaves no inner drawable and
    * only invalidates.
    */
   @Override
   public final void setDrawable(Drawable drawable) {
      Drawable previous = this.drawable;
      if (previous != null) {
         previous.setCallback((Callback)null);
      }

      this.drawable = drawable;
      if (drawable != null) {
         drawable.setCallback(this);
         this.setVisible(drawable.isVisible(), true);
         this.setState(drawable.getState());
         this.setLevel(drawable.getLevel());
         this.setBounds(drawable.getBounds());
         DrawableWrapperState state = this.state;
         if (state != null) {
            state.drawableState = drawable.getConstantState();
         }
      }

      this.invalidateSelf();
   }

   /**
    * Returning false makes isStateful ignore the tint and makes updateTintFilter do nothing.
    */
   protected boolean hasState() {
      return true;
   }

   static {
      DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
   }
}
