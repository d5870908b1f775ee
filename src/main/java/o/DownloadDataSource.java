package o;

import android.content.Context;

/**
 * Where a download reads from; DownloadServiceConfiguration makes one with the factory that the app
 * sets on it.
 */
public interface DownloadDataSource {
    interface Factory {
        DownloadDataSource create(Context context, String value);
    }
}
