package app;

public final class HideViewRunnable implements Runnable {
    private HideRequest pending;

    @Override
    public final void run() {
        // The controller is prepared, then its current state is reapplied, and only then is the
        // view set to View.GONE.
        HideRequest holder = pending;
        holder.controller.prepareForHide();
        ViewController target = holder.controller;
        target.applyState(target.getCurrentState());
        holder.controller.getContentView().setVisibility(8);
    }

    public HideViewRunnable(HideRequest holder) {
        this.pending = holder;
    }
}
