package o;

import android.view.View;

/** Hides the swipe lock's bar once the lock has been left alone for a while. */
final class SwipeLockTimeoutRunnable implements Runnable {
    private final ScreenLockHelper listener;

    SwipeLockTimeoutRunnable(ScreenLockHelper listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        View bar = (View) listener.container.getParent();
        if (bar != null) {
            bar.setVisibility(View.GONE);
        }
    }
}
