package com.bt.tve.otg;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.download.DownloadNotificationManager;
import com.bt.tve.otg.util.ConnectivityUtils;
import com.facebook.drawee.backends.pipeline.Fresco;

import app.FirebaseLogger;
import o.EventBroadcasterCallback;
import o.MisHelper;

/**
 * Sets up the application's own services once its native library has loaded, and hands the
 * changes of the network on to the services that follow them.
 */
public final class AppInitializer {

    /** Told of each change of the network's state, and of its return after a loss. */
    public interface NetworkListener extends ConnectivityUtils.NetworkStateListener {
        void onConnectivityRestored();
    }

    /** The download notifications, for the services that start after the application. */
    public static DownloadNotificationManager notifications;

    private AppInitializer() {
    }

    /**
     * Starts the log as the stored settings say, now that the settings can be read, and the image
     * pipeline that each BTDraweeView needs before it is inflated; then the crash reports and the
     * MIS events, which go out through the native core.
     */
    public static void init(TVEApplication application) {
        Log.initialise();
        Fresco.initialize(application);
        FirebaseLogger.initialize(application);
        MisHelper.start();
        Log.d(TVEApplication.TAG, "Starting version " + TVEApplication.appVersionName);
    }

    /** Keeps the download notifications and starts the download service's entry point. */
    public static void init(DownloadNotificationManager manager) {
        notifications = manager;
        EventBroadcasterCallback.init(TVEApplication.getInstance());
    }

    public static void addNetworkListener(NetworkListener listener) {
        ConnectivityUtils.getInstance().addListener(listener);
    }

    public static void removeNetworkListener(NetworkListener listener) {
        ConnectivityUtils.getInstance().removeListener(listener);
    }
}
