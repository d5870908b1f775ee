package o;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

/** The panel's "Enable logging" button: closes the panel and asks for a logging code. */
final class EnableLoggingListener implements View.OnClickListener {
    private final DebugFragment fragment;

    EnableLoggingListener(DebugFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ViewInstrumentation.onClick(view);
        CodeEntryDialog.newInstance().show(fragment.getParentFragmentManager(), CodeEntryDialog.class.getName());
        fragment.dismiss();
    }
}
