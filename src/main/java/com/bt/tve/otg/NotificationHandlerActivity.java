/*
 * Receives the intent from a tapped download notification, checks its action and works out which
 * screen should handle it; onResume then starts that screen and finishes this one. onCreate picks
 * the target: StartupActivity when launched from history or when the application is not running,
 * otherwise MainActivity or OfflineActivity depending on a fresh connectivity check. The chosen
 * intent and a launch delay are held in two fields that onCreate fills and onResume reads, so
 * onCreate must complete first.
 */
package com.bt.tve.otg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;

import com.bt.tve.otg.download.DownloadNotificationManager;
import com.bt.tve.otg.download.TVEDownloaderService;
import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.util.ConnectivityUtils;

/**
 * An invisible activity that handles tapping on a download notification and forwards the intent
 * to the desired activity.
 */
public class NotificationHandlerActivity extends AppCompatActivity {
    private static final String TAG = "NotificationHandlerActivity";

    /**
     * Set on every onCreate path that does not finish early, and consumed by onResume.
     */
    private Intent pendingLaunchIntent;
    /**
     * Stays 0 unless the app is running with a screen other than MainActivity in front, in which
     * case it becomes 500 ms.
     */
    private int launchDelayMs = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() == null) {
            Log.e(TAG, "Missing intent");
            finish();
            return;
        }

        // Only actions that DownloadNotificationManager recognises are forwarded; any other
        // action, or none, ends the activity without launching anything.
        if (getIntent().getAction() == null
                || !DownloadNotificationManager.isNotificationAction(getIntent().getAction())) {
            Log.e(TAG, "Missing/invalid intent action");
            finish();
            return;
        }

        Intent intent = getIntent();
        // Missing extras read as 0, so an intent without a group id takes the path for groups
        // other than 1001.
        int groupId = intent.getIntExtra("group_id", 0);
        int notificationId = intent.getIntExtra("notification_id", 0);
        Parcelable item = intent.getParcelableExtra("extra_download_current_item");

        Log.d(TAG, "Received intent for notification " + notificationId + " and item " + item);

        // For every group except 1001 the downloader service is told the notification was opened;
        // group 1001 instead finishes a live player further down.
        if (groupId != 1001) {
            TVEDownloaderService.onNotificationOpened();
        }

        // A launch from recent history goes to StartupActivity without the notification action or
        // any of its extras.
        if (Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == (intent.getFlags() &
                Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)) {
            pendingLaunchIntent = new Intent(this, StartupActivity.class);

        } else {
            Intent launchIntent;

            if (!TVEApplication.getInstance().isRunning) {
                // Otherwise go through the startup activity
                Log.d(TAG, "Launching startup activity for intent");
                // Every download notification is cleared before the cold start through
                // StartupActivity.
                DownloadNotificationManager.getInstance().getNotificationManager().cancelAll();
                launchIntent = new Intent(this, StartupActivity.class);
            } else {
                Log.d(TAG, "Launching main/offline activity for intent");

                // Stop any existing player activity
                if (groupId == 1001) {
                    PlayerActivity playerActivity = TVEApplication.getInstance().playerActivity;
                    if (playerActivity != null && !playerActivity.isFinishing()) {
                        playerActivity.finish();
                    }
                }

                // Launch main/offline activity
                AppScreen currentScreen = TVEApplication.getInstance().getCurrentScreen();
                // With no tracked screen, or with MainActivity current, the delay stays 0.
                if (currentScreen != null && !(currentScreen instanceof MainActivity)) {
                    // delay the launch while another screen is in front
                    launchDelayMs = 500;
                }

                DownloadNotificationManager.getInstance().handleNotificationClick(groupId, notificationId);

                // The connectivity state is refreshed before it is read, so the choice between
                // MainActivity and OfflineActivity reflects the network at the moment of the tap.
                ConnectivityUtils.refresh();
                Class<?> launchTargetActivity;
                if(ConnectivityUtils.isConnected()) {
                    // Connected: launch MainActivity
                    launchTargetActivity = MainActivity.class;

                } else {
                    // Not connected: launch OfflineActivity
                    launchTargetActivity = OfflineActivity.class;
                }

                launchIntent = new Intent(this, launchTargetActivity);

                // Together with CLEAR_TOP below, an existing instance of the target is reused and
                // receives this intent through onNewIntent instead of being recreated.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }

            // The startup and main/offline paths both forward the action and the three extras so
            // the target can identify the notification and its item.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launchIntent.setAction(getIntent().getAction());
            launchIntent.putExtra("notification_id", notificationId);
            launchIntent.putExtra("group_id", groupId);
            launchIntent.putExtra("extra_download_current_item", item);

            pendingLaunchIntent = launchIntent;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The runnable runs after finish() below has returned, so the target starts launchDelayMs
        // later on the main thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(pendingLaunchIntent);
            }
        }, launchDelayMs);

        finish();
    }
}
