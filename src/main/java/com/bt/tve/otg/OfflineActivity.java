/*
 * Hosts a DownloadsFragment in the offline layout. When opened with the show-downloads action, it
 * passes the notification's group id and current download item to that fragment as arguments. The
 * fragment is added only on first creation; after a restore, the fragment manager brings back the
 * existing one.
 */
package com.bt.tve.otg;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bt.tve.otg.download.DownloadLauncher;
import com.bt.tve.otg.download.DownloadsFragment;
import com.bt.tve.otg.model.DownloadItem2;

/**
 * Shows the downloads screen when the device has no network connectivity.
 */
public class OfflineActivity extends BaseActivity {
    public static final String TAG = "OfflineActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_offline);

        if (savedInstanceState == null) {

            Fragment downloadFragment = new DownloadsFragment();

            // Any other action, or none, leaves the fragment without arguments.
            if (getIntent() != null && getIntent().getAction() != null
                    && "com.bt.tve.otg.action.show_downloads".equals(getIntent().getAction())) {

                DownloadLauncher.forTabs(getIntent());
                Bundle bundle = new Bundle();
                int notificationGroupId = getIntent().getIntExtra("group_id", 0);
                // The cast requires the extra to be a DownloadItem2 or absent (null); any other
                // Parcelable type throws a ClassCastException here.
                DownloadItem2 downloadItem = (DownloadItem2) getIntent().getParcelableExtra("extra_download_current_item");
                bundle.putInt("group_id", notificationGroupId);
                bundle.putParcelable("extra_download_current_item", downloadItem);
                downloadFragment.setArguments(bundle);
            }

            getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.download_fragment_container, downloadFragment)
                .commit();
        }
    }
}
