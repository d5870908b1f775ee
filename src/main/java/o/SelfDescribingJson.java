/*
 * Keeps a weak static reference to one background layout and caches a color from its context. It
 * uses that layout to apply a translucent background to other views. It also logs a warning when
 * the layout was never set or has been collected.
 */
package o;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bt.tve.otg.widgets.BackgroundFrameLayout;

import java.lang.ref.WeakReference;

public final class SelfDescribingJson {
   public static final String TAG;
   public static WeakReference<BackgroundFrameLayout> analyticsRef;
   public static int backgroundColor;

   public static final void setAnalytics(BackgroundFrameLayout analytics) {
      if (analytics != null) {
         // A null argument keeps the earlier reference, so the color is refreshed from the layout
         // already held, if any.
         analyticsRef = new WeakReference(analytics);
      }

      WeakReference reference = analyticsRef;
      if (reference != null) {
         if (reference != null && ((BackgroundFrameLayout)reference.get()) != null) {
            // The color is only refreshed while the referenced layout is still alive; otherwise
            // the earlier value stays.
            backgroundColor = ContextCompat.getColor(analyticsRef.get().getContext(), 2131099747);
         }

      }
   }

   public static final void setBackground(View view) {
      WeakReference reference = analyticsRef;
      if (reference != null && reference != null && ((BackgroundFrameLayout)reference.get()) != null) {
         analyticsRef.get().setTranslucentBackground(view);
      } else {
         // Called both when no layout was ever registered and when the weak reference has been
         // cleared.
         com.bt.tv.common.reporting.Log.w(TAG, "No background view to set background from");
      }
   }

   static {
      TAG = "BackgroundManager";
   }
}
