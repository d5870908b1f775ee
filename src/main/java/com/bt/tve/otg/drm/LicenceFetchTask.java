package com.bt.tve.otg.drm;

import android.os.AsyncTask;

import com.bt.tve.otg.model.LicenceItem;
import com.bt.tve.otg.reporting.ErrorMap;
import o.ConnectivityProvider;
import com.obmelia.drmagent.DRMContent;

import java.net.URI;
import java.util.concurrent.Executor;

/** Opens, off the main thread, the DRM content of a download whose licence is to be fetched. */
public final class LicenceFetchTask extends AsyncTask<Void, Void, DRMContent> {
    public interface LicenceFetchCallback {
        void onStarted();

        /** The content's address and its DRM content, or the error that kept it from opening. */
        void onFetched(String path, DRMContent object, ConnectivityProvider error);
    }

    private final LicenceItem item;
    private final LicenceFetchCallback callback;
    private ConnectivityProvider error;

    public LicenceFetchTask(DownloadDelegate delegate, LicenceItem item, LicenceFetchCallback callback) {
        this.item = item;
        this.callback = callback;
    }

    public void start(Executor executor) {
        executeOnExecutor(executor);
    }

    @Override
    protected void onPreExecute() {
        callback.onStarted();
    }

    @Override
    protected DRMContent doInBackground(Void... params) {
        try {
            return DownloadDelegate.manager().getContent(URI.create(item.mContentUrl), item.mLicenceUrl);
        } catch (RuntimeException e) {
            error = ErrorMap.createError("W115", "Could not open the content for its licence", String.valueOf(e));
            return null;
        }
    }

    @Override
    protected void onPostExecute(DRMContent content) {
        callback.onFetched(item.mContentUrl, content, error);
    }
}
