package o;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

/**
 * The "ignore" action of a recordings notification (NotificationHelper): closes that notification
 * and shows nothing.
 */
public final class IgnoreNotificationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int notificationId = getIntent().getIntExtra("com.bt.tve.otg.param.notification_id", -1);
        if (notificationId >= 0) {
            NotificationManagerCompat.from(this).cancel(notificationId);
        }
        finish();
    }
}
