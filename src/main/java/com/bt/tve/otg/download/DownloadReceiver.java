package com.bt.tve.otg.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bt.tve.otg.model.DownloadDatabase;

import o.DownloadStatus;

/**
 * The downloader's local broadcasts (TVEApplication registers it): UPDATE carries a download's
 * progress in percent, PAUSED a download that stopped; both reach the download database's
 * listeners. The download's id is the extra "download_item".
 */
public class DownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String downloadId = intent.getStringExtra("download_item");
        if (downloadId == null) {
            return;
        }
        if ("com.bt.tve.otg.download.PAUSED".equals(intent.getAction())) {
            DownloadDatabase.updateState(downloadId, DownloadStatus.PAUSED, null);
        } else {
            DownloadDatabase.setProgress(downloadId, intent.getIntExtra("progress", 0));
        }
    }
}
