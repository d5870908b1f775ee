/*
 * Removes one view from the application's root views when run, so the removal can be posted to a
 * Handler.
 */
package ui;

import com.bt.tve.otg.TVEApplication;

import android.view.View;

public final class RemoveRootViewRunnable implements Runnable {

    public RemoveRootViewRunnable(View v) {
        view = v;
    }

    @Override
    public final void run() {
        TVEApplication.getInstance().removeRootView(view);
    }

    private View view;
}
