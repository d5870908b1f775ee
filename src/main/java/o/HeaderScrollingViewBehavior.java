/*
 * Coordinator layout behavior that sizes and places a scrolling child below a header view it
 * depends on. Subclasses choose that header through findDependency and may tune getOverlapHeight,
 * getOverlapRatio and isOverlapping. onMeasureChild fits the child's height to the space left
 * under the header. layoutChild then positions it, shifts it up by computeOffset, and stores the
 * resulting gap in childOffset for getChildOffset.
 */
package o;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public abstract class HeaderScrollingViewBehavior extends Session2<View> {
   /**
    * Upper bound, in pixels, for the upward shift from computeOffset; 0 turns the shift off.
    */
   public int maxOffset;
   public final Rect tempRect = new Rect();
   /**
    * Reused on each layout as the gravity output, so no Rect is allocated per pass.
    */
   private Rect offsetRect = new Rect();
   /**
    * Gap between the child's laid-out top, before the offset shift, and the dependency's bottom; 0
    * when there is no dependency.
    */
   private int childOffset = 0;

   public HeaderScrollingViewBehavior() {
   }

   public HeaderScrollingViewBehavior(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public int getOverlapHeight(View dependency) {
      return dependency.getMeasuredHeight();
   }

   protected float getOverlapRatio(View dependency) {
      return 1.0F;
   }

   // Scales maxOffset by the overlap ratio, clamped to [0, maxOffset].
   protected final int computeOffset(View dependency) {
      int offset = 0;
      if (this.maxOffset != 0) {
         float ratio = this.getOverlapRatio(dependency);
         int max = this.maxOffset;
         // Example with maxOffset 200: ratio 0.5 gives 100 and ratio 1.5 gives 300, clamped to
         // 200. A negative ratio fails the check below and leaves 0.
         int scaled = (int)(ratio * (float)max);
         if (scaled >= 0) {
            offset = scaled > max ? max : scaled;
         }
      }

      return offset;
   }

   protected final int getChildOffset() {
      return this.childOffset;
   }

   protected boolean isOverlapping() {
      return false;
   }

   protected abstract View findDependency(List<View> dependencies);

   // Only match_parent or wrap_content children are measured to fill the space below the dependency.
   @Override
   public boolean onMeasureChild(androidx.coordinatorlayout.widget.CoordinatorLayout parent, View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
      int childHeight = child.getLayoutParams().height;
      if (childHeight != -1 && childHeight != -2) {
         return false;
      } else {
         // Returning false here, or when there is no dependency, lets the parent measure the child
         // the usual way.
         View dependency = this.findDependency(parent.read(child));
         if (dependency == null) {
            return false;
         } else {
            int size = View.MeasureSpec.getSize(heightSpec);
            int availableHeight;
            // A height size of 0, as with an unspecified spec, falls back to the parent's current
            // height.
            if (size > 0) {
               availableHeight = size;
               if (InsetsSupport.fitsSystemWindows(dependency)) {
                  WindowInsetsCompat insets = parent.AudioAttributesCompatParcelizer;
                  availableHeight = size;
                  if (insets != null) {
                     // When the dependency fits system windows, the two inset values are added
                     // back, so the child can reach under the system bars.
                     availableHeight = size + insets.AudioAttributesImplApi26Parcelizer() + insets.MediaBrowserCompatItemReceiver();
                  }
               }
            } else {
               availableHeight = parent.getHeight();
            }

            // With the default overlap height the add and subtract cancel. For example, size 1000
            // and a 200 px dependency gives 1000+200-200 = 1000. When overlapping, the height
            // stays 1200 and the child is moved up 200 instead.
            availableHeight += this.getOverlapHeight(dependency);
            int dependencyHeight = dependency.getMeasuredHeight();
            if (this.isOverlapping()) {
               child.setTranslationY(-((float)dependencyHeight));
            } else {
               child.setTranslationY(0.0F);
               availableHeight -= dependencyHeight;
            }

            int mode;
            if (childHeight == -1) {
               mode = View.MeasureSpec.EXACTLY;
            } else {
               // Integer.MIN_VALUE is the MeasureSpec AT_MOST mode, so wrap_content children may
               // be smaller than the space.
               mode = java.lang.Integer.MIN_VALUE;
            }

            parent.onMeasureChild(child, widthSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(availableHeight, mode), heightUsed);
            return true;
         }
      }
   }

   // Places the child below its dependency, shifted up by the computed offset.
   @Override
   protected final void layoutChild(androidx.coordinatorlayout.widget.CoordinatorLayout parent, View child, int layoutDirection) {
      View dependency = this.findDependency(parent.read(child));
      if (dependency != null) {
         androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams layoutParams = (androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams)child.getLayoutParams();
         Rect available = this.tempRect;
         int left = parent.getPaddingLeft() + layoutParams.leftMargin;
         int topMargin = layoutParams.topMargin;
         int dependencyBottom = dependency.getBottom();
         int width = parent.getWidth();
         int paddingRight = parent.getPaddingRight();
         int rightMargin = layoutParams.rightMargin;
         int height = parent.getHeight();
         // The area starts at the dependency's bottom, and its bottom is also pushed down by that
         // amount. This keeps the full parent height below the header so that shifting up still
         // fills it.
         available.set(left, topMargin + dependencyBottom, width - paddingRight - rightMargin, height + dependency.getBottom() - parent.getPaddingBottom() - layoutParams.bottomMargin);
         WindowInsetsCompat insets = parent.AudioAttributesCompatParcelizer;
         // Horizontal insets are only subtracted when the parent takes the insets and the child
         // does not handle them itself.
         if (insets != null && InsetsSupport.fitsSystemWindows(parent) && !InsetsSupport.fitsSystemWindows(child)) {
            available.left += insets.AudioAttributesImplBaseParcelizer();
            available.right -= insets.MediaBrowserCompatCustomActionResultReceiver();
         }

         int gravity = layoutParams.write;
         int resolvedGravity = gravity;
         if (gravity == 0) {
            // Gravity.TOP | Gravity.START
            resolvedGravity = 8388659;
         }

         Rect out = this.offsetRect;
         GravityUtils.applyGravity(resolvedGravity, child.getMeasuredWidth(), child.getMeasuredHeight(), available, out, layoutDirection);
         int offset = this.computeOffset(dependency);
         // Moves both edges up by the same offset, so the child's measured height is kept.
         child.layout(out.left, out.top - offset, out.right, out.bottom - offset);
         this.childOffset = out.top - dependency.getBottom();
      } else {
         // With no dependency the default layout is used and childOffset is reset, so callers do
         // not see a stale gap.
         super.layoutChild(parent, child, layoutDirection);
         this.childOffset = 0;
      }

   }
}
