/*
 * TimerTask that, when it fires on the Timer thread, hands the runnable to View.post so it runs on
 * the view's UI thread.
 */
package app;

import android.view.View;

import java.util.TimerTask;

public final class PostRunnableTask extends TimerTask {
    private View view;
    private Runnable runnable;

    @Override
    public final void run() {
        view.post(runnable);
    }

    PostRunnableTask(View view, Runnable runnable) {
        super();
        this.view = view;
        this.runnable = runnable;
    }
}
