/*
 * An image button that flips between two states on each click. Each state plays its own animated
 * drawable and sets the accessibility description to "Expand" or "Collapse". Both animations are
 * tinted with one contrast color from FunctionalGenerator. The constructor puts its own click
 * handler on the superclass. The overridden setOnClickListener only records the caller's listener,
 * which that handler calls after each toggle.
 */
package o;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;

class FunctionalFilter extends ThemedImageButton {
   /**
    * The caller's listener, set through the overridden setOnClickListener. It may stay null, in
    * which case clicks only toggle.
    */
   View.OnClickListener onClickListener;
   /**
    * Starts false, so the first click moves to the checked state and plays the checked animation.
    */
   boolean checked;
   final AnimationDrawable checkedDrawable;
   final AnimationDrawable uncheckedDrawable;
   final String expandDescription;
   final String collapseDescription;

   public FunctionalFilter(Context context) {
      this(context, (AttributeSet)null);
   }

   public FunctionalFilter(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public FunctionalFilter(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Both casts require animation-list drawables; any other drawable type makes the constructor
      // throw ClassCastException.
      this.checkedDrawable = (AnimationDrawable)ContextCompat.getDrawable(context, 2131231482);
      this.uncheckedDrawable = (AnimationDrawable)ContextCompat.getDrawable(context, 2131231481);
      // One filter instance is shared by both drawables so they render in the same color. SRC_IN
      // keeps each frame's shape and replaces its color.
      PorterDuffColorFilter filter = new PorterDuffColorFilter(FunctionalGenerator.getContrastColor(context, defStyleAttr), PorterDuff.Mode.SRC_IN);
      this.checkedDrawable.setColorFilter(filter);
      this.uncheckedDrawable.setColorFilter(filter);
      this.expandDescription = "Expand";
      this.collapseDescription = "Collapse";
      // The checked animation's first frame is shown as a still starting image; no animation runs
      // until a click.
      this.setImageDrawable(this.checkedDrawable.getFrame(0));
      this.setContentDescription(this.expandDescription);
      // Toggles the state and plays the matching animation before notifying the external listener
      super.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            FunctionalFilter.this.checked ^= true;
            if (FunctionalFilter.this.checked) {
               FunctionalFilter.this.setImageDrawable(FunctionalFilter.this.checkedDrawable);
               FunctionalFilter.this.checkedDrawable.start();
               FunctionalFilter.this.setContentDescription(FunctionalFilter.this.collapseDescription);
            } else {
               FunctionalFilter.this.setImageDrawable(FunctionalFilter.this.uncheckedDrawable);
               FunctionalFilter.this.uncheckedDrawable.start();
               FunctionalFilter.this.setContentDescription(FunctionalFilter.this.expandDescription);
            }

            if (FunctionalFilter.this.onClickListener != null) {
               FunctionalFilter.this.onClickListener.onClick(view);
            }

         }
      });
   }

   @Override
   public void setOnClickListener(View.OnClickListener listener) {
      this.onClickListener = listener;
   }
}
