package o;

import android.view.View;

import java.lang.ref.WeakReference;

public final class SelfDescribingJson {
   public static final String TAG;
   /**
    * The weak reference means this static field does not keep the analytics object alive. Its
    * referent can become null at any time.
    */
   public static WeakReference<ConvivaAdAnalytics6> analyticsRef;
   public static int backgroundColor;

   public static final void setAnalytics(ConvivaAdAnalytics6 analytics) {
      // A null argument keeps the earlier reference and only refreshes the colour from it.
      if (analytics != null) {
         analyticsRef = new WeakReference(analytics);
      }

      WeakReference reference = analyticsRef;
      if (reference != null) {
         if (reference != null && ((ConvivaAdAnalytics6)reference.get()) != null) {
            backgroundColor = Colors.getColor(((ConvivaAdAnalytics6)analyticsRef.get()).getContext(), 2131099747);
         }

      }
   }

   public static final void setBackground(View view) {
      WeakReference reference = analyticsRef;
      // Logs instead when nothing was ever set or the referent has been collected.
      if (reference != null && reference != null && ((ConvivaAdAnalytics6)reference.get()) != null) {
         ((ConvivaAdAnalytics6)analyticsRef.get()).setTranslucentBackground(view, true);
      } else {
         com.bt.tv.common.reporting.Log.w(TAG, "No background view to set background from");
      }
   }

   static {
      TAG = "BackgroundManager";
   }
}
