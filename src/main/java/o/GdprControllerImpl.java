/*
 * Transition helpers: one turns a view into a bitmap-backed ImageView positioned in scene-root
 * coordinates, the other merges two optional animators. The snapshot builds a matrix from the
 * parent's scroll, then to global and scene-root space. It uses that matrix to find the view's
 * bounds. It then draws the view through the matrix, recording a Picture on API 28 and newer or
 * drawing into a software bitmap on older versions.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

final class GdprControllerImpl {
   /**
    * Fixed at class load from the SDK level; true selects Picture recording over direct bitmap
    * drawing.
    */
   private static final boolean usePicture;

   static View createViewSnapshot(ViewGroup sceneRoot, View view, View parentView) {
      Matrix matrix = new Matrix();
      // The scroll is undone first, so the parent's content offset is removed before mapping to
      // global and then scene-root coordinates.
      matrix.setTranslate((float)(-parentView.getScrollX()), (float)(-parentView.getScrollY()));
      ViewMatrices.transformMatrixToGlobal(view, matrix);
      ViewMatrices.transformMatrixToLocal(sceneRoot, matrix);
      RectF bounds = new RectF(0.0F, 0.0F, (float)view.getWidth(), (float)view.getHeight());
      // Maps the view's local rectangle into sceneRoot coordinates; the rounded edges give the
      // pixel box used for layout.
      matrix.mapRect(bounds);
      int left = Math.round(bounds.left);
      int top = Math.round(bounds.top);
      int right = Math.round(bounds.right);
      int bottom = Math.round(bounds.bottom);
      ImageView snapshot = new ImageView(view.getContext());
      snapshot.setScaleType(ImageView.ScaleType.CENTER_CROP);
      boolean attachedToWindow = view.isAttachedToWindow();
      // With neither view nor root attached, nothing is drawn, and the ImageView is still returned
      // without a bitmap, laid out at the computed bounds.
      boolean rootAttached = sceneRoot != null && sceneRoot.isAttachedToWindow();
      ViewGroup parent = null;
      Bitmap bitmap = null;
      int index = 0;
      // A detached view is drawn while temporarily hosted in the scene root's overlay
      if (attachedToWindow || rootAttached) {
         if (!attachedToWindow) {
            parent = (ViewGroup)view.getParent();
            // The index is saved so the view can go back to its parent at the same position after
            // drawing.
            index = parent.indexOfChild(view);
            sceneRoot.getOverlay().add(view);
         }

         int width = Math.round(bounds.width());
         int height = Math.round(bounds.height());
         if (width > 0 && height > 0) {
            // Limits the snapshot to about one million pixels
            float scale = Math.min(1.0F, 1048576.0F / (float)(width * height));
            int scaledWidth = Math.round((float)width * scale);
            int scaledHeight = Math.round((float)height * scale);
            // Translating to the bounds' origin before scaling places the view at the bitmap's
            // top-left corner.
            matrix.postTranslate(-bounds.left, -bounds.top);
            matrix.postScale(scale, scale);
            if (usePicture) {
               Picture picture = new Picture();
               Canvas canvas = picture.beginRecording(scaledWidth, scaledHeight);
               canvas.concat(matrix);
               view.draw(canvas);
               picture.endRecording();
               bitmap = Api28Impl.createBitmapFromPicture(picture);
            } else {
               bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
               Canvas canvas = new Canvas(bitmap);
               canvas.concat(matrix);
               view.draw(canvas);
            }
         }

         if (!attachedToWindow) {
            sceneRoot.getOverlay().remove(view);
            parent.addView(view, index);
         }
      }

      if (bitmap != null) {
         snapshot.setImageBitmap(bitmap);
      }

      // The snapshot is laid out at the unscaled bounds so it covers the view's original area even
      // when the bitmap was shrunk, and CENTER_CROP scales the image up to fill it.
      snapshot.measure(View.MeasureSpec.makeMeasureSpec(right - left, 1073741824), View.MeasureSpec.makeMeasureSpec(bottom - top, 1073741824));
      snapshot.layout(left, top, right, bottom);
      return snapshot;
   }

   /**
    * Returns the other argument when one is null, so two nulls give null. Only two non-null
    * animators are wrapped in a set that starts them together.
    */
   static Animator mergeAnimators(Animator first, Animator second) {
      if (first == null) {
         return second;
      } else if (second == null) {
         return first;
      } else {
         AnimatorSet set = new AnimatorSet();
         set.playTogether(new Animator[]{first, second});
         return set;
      }
   }

   static {
      boolean supported;
      if (Build.VERSION.SDK_INT >= 28) {
         supported = true;
      } else {
         supported = false;
      }

      usePicture = supported;
   }

   /**
    * Keeps the API 28 Bitmap call in its own class; it is called only when usePicture is true.
    */
   static class Api28Impl {
      static Bitmap createBitmapFromPicture(Picture picture) {
         return Bitmap.createBitmap(picture);
      }
   }
}
