/*
 * Declares one factory method that hands out Android Notification.Builder instances.
 */
package o;

import android.app.Notification;

public interface NotificationBuilderProvider {
  Notification.Builder createNotificationBuilder();
}
