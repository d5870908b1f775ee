/*
 * Static entry points through which the download service reports back. One starts
 * TVEDownloaderService from the application's current context; the other stores a product's new
 * download state and event code in DownloadDatabase.
 */
package com.bt.tve.otg.download;

import android.content.Context;
import android.content.Intent;

import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.model.DownloadDatabase;
import o.DownloadStatus;
import com.bt.tv.common.reporting.Log;

/**
 * Callbacks from the download service.
 */
public class DownloadServiceManager {

    private static final String TAG = DownloadServiceManager.class.getSimpleName();

    public static void bttvServiceStartCallback() {
        Log.e(TAG, "bttvServiceStartCallback: Callback Received");
        // TVEApplication must already hold a current context, as both the intent and startService
        // use it.
        Context currentContext = TVEApplication.getInstance().getCurrentContext();
        Intent serviceIntent = new Intent(currentContext, TVEDownloaderService.class);
        currentContext.startService(serviceIntent);
    }

    public static void bttvUpdateStateCallback(String productId, int status, String eventCode) {
        // The same fromValue conversion is used for the log and the stored state.
        Log.e(TAG, "bttvUpdateStateCallback: Status Update request received for Product " + productId + " to status " + status + " (" + DownloadStatus.fromValue(status) + ") with Error Code " + eventCode);

        // The raw int status is stored as its DownloadStatus value together with the event code,
        // keyed by product ID.
        DownloadDatabase.updateState(productId, DownloadStatus.fromValue(status), eventCode);
    }
}
