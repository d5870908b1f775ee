package o;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

/** The panel's "Disable logging" button: clears the logging preset, which stops logging and deletes the logs. */
final class DisableLoggingListener implements View.OnClickListener {
    private final DebugFragment fragment;

    DisableLoggingListener(DebugFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ViewInstrumentation.onClick(view);
        LoggingManager.clearLogLevel();
        fragment.dismiss();
    }
}
