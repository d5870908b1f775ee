package com.bt.tve.otg.download;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import app.DownloadItem;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.model.DownloadDatabase;

/**
 * Opens the downloads screen of the My TV menu for a download notification, on the tab and item
 * that the notification names.
 */
public final class DownloadLauncher {
    private static final String TAG = "DownloadLauncher";

    private DownloadLauncher() {
    }

    /**
     * @param menuId     id of the menu that holds the downloads entry
     * @param childIndex position of the downloads entry in that menu
     * @param dataUrl    where the downloads entry's content comes from
     * @param title      title shown above the downloads
     * @param intent     the notification's intent, with its group id and current item
     */
    public static void launch(int menuId, int childIndex, String dataUrl, String title, Intent intent) {
        Log.d(TAG, "Showing downloads of menu " + menuId + " entry " + childIndex + " from " + dataUrl);
        Bundle args = new Bundle();
        args.putBoolean("is_offline_activity", false);
        args.putString("toolbar_title", title);
        Intent tabs = forTabs(new Intent(intent));
        args.putInt("group_id", tabs.getIntExtra("group_id", 0));
        args.putParcelable("extra_download_current_item", tabs.getParcelableExtra("extra_download_current_item"));
        DownloadsFragment fragment = new DownloadsFragment();
        fragment.setArguments(args);
        TVEApplication.getInstance().showMainFragment(fragment, true, DownloadsFragment.class.getName());
    }

    /**
     * Puts a notification's group and download in the names that the downloads tabs read (MainActivity's launch
     * above, OfflineActivity): o/NotificationHandlerActivity hands on the notification's id, which is its group
     * (1001 the downloaded tab) as DownloadsFragment.newInstance takes it, and the download as the lists read it,
     * whose record the tabs show.
     */
    public static Intent forTabs(Intent intent) {
        intent.putExtra("group_id", intent.getIntExtra("group_id", intent.getIntExtra("com.bt.tve.otg.param.notification_id", 0)));
        Parcelable current = intent.getParcelableExtra("extra_download_current_item");
        if (current instanceof DownloadItem) {
            intent.putExtra("extra_download_current_item", DownloadDatabase.getRecord(((DownloadItem) current).downloadId));
        }
        return intent;
    }
}
