/*
 * Static helpers that set and read an AccessibilityEvent's content-change-type flags by calling
 * the event's own accessors.
 */
package o;

import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityEventHelper {
   public static void setContentChangeTypes(AccessibilityEvent accessibilityEvent, int changeTypes) {
      accessibilityEvent.setContentChangeTypes(changeTypes);
   }

   public static int getContentChangeTypes(AccessibilityEvent accessibilityEvent) {
      return accessibilityEvent.getContentChangeTypes();
   }
}
