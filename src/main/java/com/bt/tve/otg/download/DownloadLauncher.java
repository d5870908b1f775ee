package com.bt.tve.otg.download;

import android.content.Intent;
import android.os.Bundle;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.TVEApplication;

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
        args.putInt("group_id", intent.getIntExtra("group_id", 0));
        args.putParcelable("extra_download_current_item", intent.getParcelableExtra("extra_download_current_item"));
        DownloadsFragment fragment = new DownloadsFragment();
        fragment.setArguments(args);
        TVEApplication.getInstance().showMainFragment(fragment, true, DownloadsFragment.class.getName());
    }
}
