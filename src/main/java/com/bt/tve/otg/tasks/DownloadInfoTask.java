package com.bt.tve.otg.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.PlayerActivity;
import com.bt.tve.otg.TVEApplication;
import o.ConnectivityProvider;
import com.google.gson.Gson;

import java.util.concurrent.Executor;

/**
 * Asks the native download database for a finished download's offline play request (its local
 * content and licence, refused once it has expired); with play set, a request that holds opens the
 * player on the download. With renewLicence it asks instead for an expired licence to be fetched again.
 */
public final class DownloadInfoTask extends AsyncTask<Void, Void, Integer> {
    /** Callers name the callbacks either way; each pair hands on to the other. */
    public interface DownloadInfoCallback {
        default void onSuccess() {
            onComplete();
        }

        default void onError(String errorDescription) {
            onFailure(errorDescription);
        }

        default void onComplete() {
        }

        default void onFailure(String errorDescription) {
        }
    }

    private final String contentId;
    private final DownloadInfoCallback callback;
    private final boolean renewLicence;
    private final boolean play;
    private final StringBuilder out = new StringBuilder();

    public DownloadInfoTask(String contentId, DownloadInfoCallback callback, boolean renewLicence, boolean play) {
        this.contentId = contentId;
        this.callback = callback;
        this.renewLicence = renewLicence;
        this.play = play;
    }

    public final void executeOn(Executor executor) {
        executeOnExecutor(executor);
    }

    @Override
    protected Integer doInBackground(Void... params) {
        return renewLicence ? Jni.bttv_download_renew_expired_license(contentId, out)
                : Jni.bttv_download_play_request(contentId, out);
    }

    @Override
    protected void onPostExecute(Integer result) {
        if (result != 0) {
            callback.onError(new Gson().fromJson(out.toString(), ConnectivityProvider.class).toString());
            return;
        }
        if (play && !renewLicence) {
            Context context = TVEApplication.getInstance().getCurrentContext();
            context.startActivity(new Intent(context, PlayerActivity.class).putExtra("param_download_id", contentId)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        callback.onSuccess();
    }
}
