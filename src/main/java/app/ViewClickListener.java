package app;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

/** Posts the call-to-action view's playRunnable to its message queue instead of running it inside the click. */
final class ViewClickListener implements View.OnClickListener {
    private final CallToActionView view;

    ViewClickListener(CallToActionView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        ViewInstrumentation.onClick(clicked);
        view.post(view.playRunnable);
    }
}
