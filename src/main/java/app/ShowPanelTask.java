package app;

import android.animation.AnimatorSet;

public final class ShowPanelTask implements Runnable {
    private SlidingPanel account;

    @Override
    public final void run() {
        SlidingPanel panel = account;
        PanelView panelView = panel.panelView;
        // Start fully below its own height so the animation slides it in
        panelView.setTranslationY((float) panelView.getHeight());
        // The enter animator is built after the offset is set.
        AnimatorSet animator = panel.createEnterAnimator(true);
        // The listener is added before start, so no animation event is missed.
        animator.addListener(new SlidingPanel$1(panel));
        animator.start();
    }

    public ShowPanelTask(SlidingPanel panel) {
        this.account = panel;
    }
}
