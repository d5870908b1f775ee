package app;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.bt.tve.otg.BaseActivity;

import o.DownloadsViewModel;

/** A screen that can look up the user's downloads (app.AssetSynopsisOverlayDialog asks it for an asset's). */
public abstract class DownloadHostActivity extends BaseActivity {
    public DownloadsViewModel downloads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        downloads = new ViewModelProvider(this).get(DownloadsViewModel.class);
    }
}
