/*
 * Hides a SlidingPanel when run: builds its exit animator, attaches a SlidingPanel$4 listener and
 * starts it.
 */
package app;

import android.animation.AnimatorSet;

public final class HidePanelTask implements Runnable {
    private SlidingPanel account;

    @Override
    public final void run() {
        SlidingPanel panel = account;
        AnimatorSet animator = panel.createExitAnimator(true);
        animator.addListener(new SlidingPanel$4(panel));
        animator.start();
    }

    public HidePanelTask(SlidingPanel panel) {
        this.account = panel;
    }
}
