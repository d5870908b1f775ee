package o;

import android.view.View;

import app.ShareLogsDialog;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

/**
 * The panel's "Disable logging" button: closes the panel and offers the logs for sharing
 * (app.ShareLogsDialog); once they are uploaded, the upload's dialog switches logging off.
 */
final class DisableLoggingListener implements View.OnClickListener {
    private final DebugFragment fragment;

    DisableLoggingListener(DebugFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ViewInstrumentation.onClick(view);
        fragment.dismiss();
        ShareLogsDialog.open();
    }
}
